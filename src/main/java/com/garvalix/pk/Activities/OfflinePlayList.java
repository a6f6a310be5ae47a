/*
 * Lists the .mp3 files in a fixed folder under external storage, sorted by name, as name/path maps
 * handed to OfflineAdapter, and offers a button back to the online list.
 */
package com.garvalix.pk.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvalix.pk.Adapters.OfflineAdapter;
import com.garvalix.pk.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * The downloaded .mp3 files of /Quran/audios/ under external storage; the empty-state views show
 * until OfflineAdapter binds a row.
 */
public class OfflinePlayList extends Activity {
    /**
     * These are static, so each new instance overwrites them and they keep pointing at the views
     * of the last created activity.
     */
    public static Button btnAddPlayList;
    public static TextView textViewnoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_play_list);
        btnAddPlayList = findViewById(R.id.btnAddPlayList);
        textViewnoData = findViewById(R.id.textViewnoData);
        btnAddPlayList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OfflinePlayList.this, MainActivity.class));
                // Finishing drops this screen from the back stack, so Back from the online list
                // does not return here.
                finish();
            }
        });

        ArrayList<HashMap<String, String>> fileList = new ArrayList<>();
        File[] files = new File(Environment.getExternalStorageDirectory().getPath() + "/Quran/audios/").listFiles();
        // listFiles gives null when the folder is missing or not a directory, which leaves the
        // list empty.
        if (files != null) {
            // File sorts by pathname, so "001.mp3" comes before "002.mp3" and rows follow that
            // order.
            Arrays.sort(files);
            for (File file : files) {
                // The match is case-sensitive, so "notes.txt" and "X.MP3" are both skipped.
                if (file.getName().endsWith(".mp3")) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("file_name", file.getName());
                    map.put("file_path", file.getAbsolutePath());
                    fileList.add(map);
                }
            }
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new OfflineAdapter(fileList, this));
    }
}
