/*
 * Builds the online sura list as one ModelList per entry of four parallel resource arrays, shown
 * through AudioListAdapter in a vertical RecyclerView, with a button that opens the offline
 * playlist.
 */
package com.garvalix.pk.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvalix.pk.Adapters.AudioListAdapter;
import com.garvalix.pk.ModelList.ModelList;
import com.garvalix.pk.R;

import java.util.ArrayList;

/**
 * The online sura list, built from the arrays in res/values/arrays.xml.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        String[] names = getResources().getStringArray(R.array.sura_names);
        String[] urduNames = getResources().getStringArray(R.array.sura_urdu_names);
        String[] verses = getResources().getStringArray(R.array.sura_verses);
        String[] audios = getResources().getStringArray(R.array.sura_audio);
        ArrayList<ModelList> list = new ArrayList<>();
        // The loop runs over names.length, so the other three arrays must be at least as long or
        // the read throws ArrayIndexOutOfBoundsException; extra entries in them are ignored.
        for (int i = 0; i < names.length; i++) {
            // The second argument is always empty, and verses come third, before the Urdu name, in
            // the order the constructor takes them.
            list.add(new ModelList(names[i], "", verses[i], urduNames[i], audios[i]));
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new AudioListAdapter(list, this));

        findViewById(R.id.btnOfflinePlayList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, OfflinePlayList.class));
            }
        });
    }
}
