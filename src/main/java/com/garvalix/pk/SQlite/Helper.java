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

/**
 * Single-table store; bumping the version past 6 runs onUpgrade, which drops "student" and loses
 * all saved rows.
 */
public class Helper extends SQLiteOpenHelper {
    public static final String dbname = "database.db";
    Context context;
    ArrayList<ModelList> arrayList = new ArrayList<>();

    public Helper(@Nullable Context context) {
        super(context, dbname, null, 6);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        sqLiteDatabase.execSQL("create table student (id integer primary key,audioname text,audio text)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS student");
        onCreate(sqLiteDatabase);
    }

    public long insert(String audioname, String audio){
        SQLiteDatabase sqLiteDatabase=this.getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        contentValues.put("audioname", audioname);
        contentValues.put("audio", audio);
        // Returns the new row id, or -1 if the insert fails.
        long a=sqLiteDatabase.insert("student", null, contentValues);

        if(a>0){
            Log.wtf("insertstatus", "inserted");

        }
        else{
            Log.wtf("insertstatus", "notinserted");
        }
        return a;
    }

    public ArrayList<ModelList> showData(){
        SQLiteDatabase sqLiteDatabase=this.getWritableDatabase();
        arrayList = new ArrayList<>();



        Cursor csr = sqLiteDatabase.rawQuery("select * from student ", null);
        if(csr.getCount()>0) {

            while (csr.moveToNext()){
                int id = csr.getInt(0);
                String name = csr.getString(1);
                String verse = csr.getString(2);

                // Column 1 goes into the makaMedia slot and column 2 into verses; name, Urdu text
                // and URL stay empty.
                ModelList list=new ModelList("",name,verse,"","");
                arrayList.add(list);

            }

        }
        csr.close();
        return arrayList;
    }

    public int getdataa(String fname, String lname) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        Cursor csr = sqLiteDatabase.rawQuery("select * from student where audioname=? and audio=? ",
                new String[]{String.valueOf(fname), String.valueOf(lname)});
        csr.moveToFirst();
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

        long count = sqLiteDatabase.delete("student", null, null);

        return count;
    }

    public int deletedata(String name ) {
        SQLiteDatabase sqLiteDatabase=this.getWritableDatabase();
        return sqLiteDatabase.delete("student", "audioname= ?",
                new String[]{String.valueOf(name)});
    }


}
