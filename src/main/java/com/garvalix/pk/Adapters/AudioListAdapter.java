/*
 * Shows a list of ModelList entries in a RecyclerView and, when a row is tapped, resolves that
 * entry's stored audio path to a Firebase Storage download URL before opening TestAudioActivity
 * with the entry name and that URL. Binding fills three text views per row and attaches the tap
 * handler. A network check made at tap time gates the lookup. Toasts report either no connection
 * or a failed lookup.
 */
package com.garvalix.pk.Adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.garvalix.pk.Activities.InternetUtills;
import com.garvalix.pk.Activities.TestAudioActivity;
import com.garvalix.pk.ModelList.ModelList;
import com.garvalix.pk.R;
import com.garvalix.pk.SQlite.Helper;

import java.util.ArrayList;

public class AudioListAdapter extends RecyclerView.Adapter<AudioListAdapter.Items> {
    /**
     * Read directly by getItemCount and onBindViewHolder, so any later change to this list needs a
     * notify call before the rows reflect it.
     */
    ArrayList<ModelList> names;
    Activity activity;
    private ProgressDialog progress;
    Helper helper;
    /**
     * Set on every bind and read later inside the tap handler, so it is never null by the time a
     * row can be clicked.
     */
    FirebaseStorage storage;

    public AudioListAdapter(ArrayList<ModelList> names, Activity activity) {
        Log.wtf("arraylsitsize", String.valueOf(names));
        this.names = names;
        this.activity = activity;
    }

    @NonNull
    @Override
    public Items onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.recycleraudiolist, null);

        return new Items(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Items holder, int position) {
        // The listener below captures this entry, and each bind replaces the previous listener, so
        // a recycled holder always opens the entry it currently shows.
        ModelList sura = names.get(position);
        holder.txtName.setText(sura.getNames());
        holder.tvUrduName.setText(sura.getUrduText());
        holder.tvVerses.setText(sura.getVerses());

        helper = new Helper(activity);
        // getInstance returns the default FirebaseStorage instance, so reassigning it on each bind
        // keeps pointing at the same storage.
        storage = FirebaseStorage.getInstance();
        Log.wtf("Urlllllaufio", sura.getAudioUrl());

        holder.relativeLayoutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked when the row is tapped, not when it is bound, so a row
                // bound while offline still works once the connection returns.
                if(new InternetUtills().isNetworkConnectionAvailable(activity)){
                    // Resolve the stored audio path to a download URL before opening the player
                    StorageReference audioRef = storage.getReference().child(sura.getAudioUrl());
                    // Resolution is asynchronous; only success opens the player, and failure toasts.
                    audioRef.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                        @Override
                        public void onSuccess(Uri uri) {
                            Log.wtf("Downloaded", "do"+uri);
                            Intent intent= new Intent(activity, TestAudioActivity.class);
                            intent.putExtra("IntentSoratName", sura.getNames());
                            // Concatenating with the empty string passes the URI's string form, so
                            // the player receives a String extra rather than a Uri.
                            intent.putExtra("inntentUrl", ""+uri);
                            activity.startActivity(intent);
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception exception) {
                            Log.wtf("Downloaded", "do"+exception.getMessage());
                            // The message comes from the load_failed string resource, while the
                            // offline message below is a literal.
                            Toast.makeText(activity, R.string.load_failed, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                else {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    /**
     * Looks up the four text views and the clickable row layout once per inflated view, so binding
     * only sets text and listeners.
     */
    public class Items extends RecyclerView.ViewHolder {
        ImageView image_serviceImage,img_righarrow;
        TextView txtName, tvUrduName;
        TextView tvmaka;
        TextView tvVerses;
        RelativeLayout RelLayout;
        RelativeLayout relativeLayoutLayout;

        public Items(@NonNull View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.name);
            tvmaka=itemView.findViewById(R.id.makaid);
            // The verse count is shown in the view whose id is literally "id".
            tvVerses=itemView.findViewById(R.id.id);
            tvUrduName=itemView.findViewById(R.id.urduname);
            relativeLayoutLayout=itemView.findViewById(R.id.rel);

        }

    }
    public interface ExampleInterfacee {
        void statusChanged(String status);
    }

}
