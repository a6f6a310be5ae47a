/*
 * Keeps a single SQLite table, student, with the columns id, audioname and audio. The methods
 * insert a row, read all rows into ModelList objects, count rows matching both text columns, and
 * delete rows by audioname or all of them. Each call opens the writable database through
 * SQLiteOpenHelper.
 */
package com.garvalix.pk.SQlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import androidx.annotation.Nullable;

import com.garvalix.pk.ModelList.ModelList;

import java.util.ArrayList;

public class Helper extends SQLiteOpenHelper {
    public static final String dbname = "database.db";
    Context context;
    ArrayList<ModelList> arrayList = new ArrayList<>();

    public Helper(@Nullable Context context) {
        // Schema version 6; opening an older database runs onUpgrade.
        super(context, dbname, null, 6);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        sqLiteDatabase.execSQL("create table student (id integer primary key,audioname text,audio text)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

        // An upgrade drops and recreates the table, so every stored row is lost rather than
        // migrated.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS student");
        onCreate(sqLiteDatabase);
    }

    public long insert(String audioname, String audio){
        SQLiteDatabase sqLiteDatabase=this.getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        contentValues.put("audioname", audioname);
        contentValues.put("audio", audio);
        // insert returns -1 on failure and otherwise the new rowid, which starts at 1, so the
        // check below separates the two cases.
        long rowId=sqLiteDatabase.insert("student", null, contentValues);

        if(rowId>0){
            Log.wtf("insertstatus", "inserted");

        }
        else{
            Log.wtf("insertstatus", "notinserted");
        }
        return rowId;
    }

    public ArrayList<ModelList> showData(){
        SQLiteDatabase sqLiteDatabase=this.getWritableDatabase();
        // Reset on every call, so the field holds only the latest result; an empty table gives an
        // empty list.
        arrayList = new ArrayList<>();



        Cursor csr = sqLiteDatabase.rawQuery("select * from student ", null);
        if(csr.getCount()>0) {

            while (csr.moveToNext()){
                // Columns are read by index in table order, because select * returns id,
                // audioname, audio.
                int id = csr.getInt(0);
                String name = csr.getString(1);
                String audio = csr.getString(2);

                // audioname goes into the makaMedia slot and audio into the verses slot.
                ModelList model=new ModelList("",name,audio,"","");
                arrayList.add(model);

            }

        }
        csr.close();
        return arrayList;
    }

    public int getdataa(String audioname, String audio) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // String.valueOf turns a null argument into the text "null", which is then matched
        // literally.
        Cursor csr = sqLiteDatabase.rawQuery("select * from student where audioname=? and audio=? ",
                new String[]{String.valueOf(audioname), String.valueOf(audio)});
        csr.moveToFirst();
        // The method returns this match count; the loop below reads values but keeps none of them.
        int count = csr.getCount();

        if (count > 0) {
            while (csr.moveToNext()) {

                String plan_id = csr.getString(0);
                String name = csr.getString(1);
                String email = csr.getString(2);

            }
        }
        csr.close();

        return count;
    }

    public long deleteTable() {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        // A null where clause deletes every row and returns how many were removed.
        return sqLiteDatabase.delete("student", null, null);
    }

    public int deletedata(String name ) {
        SQLiteDatabase sqLiteDatabase=this.getWritableDatabase();
        // Removes every row with this audioname, regardless of audio, and returns the number
        // deleted.
        return sqLiteDatabase.delete("student", "audioname= ?",
                new String[]{String.valueOf(name)});
    }


}
