/*
 * Lists downloaded audio files, each given as a map with "file_name" and "file_path" keys. Tapping
 * a name opens TestAudioActivity in offline mode with those two values. The delete button removes
 * the file from the audio folder on external storage, asks the media scanner to rescan it, drops
 * the row and recreates the activity once no rows remain. Binding also hides OfflinePlayList's
 * static add button and empty-state text whenever entries exist.
 */
package com.garvalix.pk.Adapters;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.storage.FirebaseStorage;
import com.garvalix.pk.Activities.OfflinePlayList;
import com.garvalix.pk.Activities.TestAudioActivity;
import com.garvalix.pk.ModelList.ModelList;
import com.garvalix.pk.R;
import com.garvalix.pk.SQlite.Helper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class OfflineAdapter extends RecyclerView.Adapter<OfflineAdapter.Items> {
    ArrayList<ModelList> names;
    OfflinePlayList activity;
    /**
     * Each map is read through the keys "file_name" and "file_path"; a missing key yields null.
     */
    ArrayList<HashMap<String,String>> fileList;
    private ProgressDialog progress;
    Helper helper;
    FirebaseStorage storage;

    public OfflineAdapter(ArrayList<HashMap<String, String>> fileList, OfflinePlayList activity) {
        Log.wtf("Called", "Calaaaaaed"+fileList.size());
        this.fileList = fileList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public Items onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.recycleroffline, null);

        return new Items(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Items holder, final int position) {
       // These are static fields on OfflinePlayList, so they must be set before the first bind;
       // nothing here makes them visible again.
       if(fileList.size()>0) {
           OfflinePlayList.btnAddPlayList.setVisibility(View.GONE);
           OfflinePlayList.textViewnoData.setVisibility(View.GONE);
       }
       try{
           // Only names ending in ".mp3" are shown, with every ".mp3" removed, for example
           // "Fatiha.mp3" becomes "Fatiha". For any other name the text is not set, so a recycled
           // holder keeps the previous row's text. A null name throws inside the try and is
           // ignored.
           String file_name = fileList.get(position).get("file_name");
           if(file_name.endsWith(".mp3")){
               String soratName = file_name.replace(".mp3", "");
               holder.txtName.setText(soratName);
           }
       }
       catch (Exception ex){

       }

            // Reads fileList at the position captured at bind time, which stays correct only
            // because every removal triggers a full rebind.
            holder.txtName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent= new Intent(activity, TestAudioActivity.class);
                    intent.putExtra("SoratName", fileList.get(position).get("file_name"));
                    intent.putExtra("SoratPath", fileList.get(position).get("file_path"));
                    intent.putExtra("ComeFromOfflineAdapter", "offline");
                    activity.startActivity(intent);
                }
            });

            holder.btnDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String fileName = fileList.get(position).get("file_name");
                    Log.wtf("FileNamee", ""+fileName);
                    // The file is located by its name inside external storage's /Quran/audios/
                    // folder, not by its "file_path" entry; the folder is created first if it is
                    // missing.
                    File file = new File(Environment.getExternalStorageDirectory().getPath()+"/Quran/audios/");
                    if (!file.exists()) {
                        file.mkdirs();
                    }


                    File currentFile = new File(file, fileName);
                   // The delete result is only logged; the row is removed from the list whether or
                   // not deletion succeeded.
                   boolean delFile = currentFile.delete();
                    Log.wtf("FileNamee", ""+fileName+delFile);
                    // Let the media scanner drop the deleted file from its index
                    activity.sendBroadcast(
                            new Intent(
                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    Uri.fromFile(currentFile)));

                    // notifyDataSetChanged rebinds every row, so the remaining listeners capture
                    // the shifted positions. For example, after removing position 1, the row that
                    // was at position 2 is now bound as position 1.
                    fileList.remove(position);
                    notifyDataSetChanged();
                    // Binding never brings the empty-state views back, so once the last entry is
                    // gone the activity is recreated to rebuild its screen.
                    if(fileList.size()==0){
                        activity.recreate();
                    }


                }
            });

    }

    @Override
    public int getItemCount() {
        return fileList.size();
    }

    public class Items extends RecyclerView.ViewHolder {
        TextView txtName, tvUrduName;
        Button btnDel;
        TextView tvmaka;
        TextView tvVerses;
        RelativeLayout RelLayout;

        public Items(@NonNull View itemView) {
            super(itemView);
            // Only the name view and the delete button are looked up; the other fields stay null.
            txtName = itemView.findViewById(R.id.name_offline);

            btnDel=itemView.findViewById(R.id.button4);
        }

    }

}
