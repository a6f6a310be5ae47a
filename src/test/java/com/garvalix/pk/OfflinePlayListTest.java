/*
 * Exercises OfflinePlayList against real files in Robolectric's external storage. Each test
 * creates empty files in the audios folder, starts the activity and reads rows from the
 * RecyclerView after idling the main looper. The tests cover the .mp3 filter and the shown names,
 * the empty state and its button back, the tap that opens the player and the delete button that
 * removes file and row.
 */
package com.garvalix.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvalix.pk.Activities.OfflinePlayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class OfflinePlayListTest {
    /**
     * This is the same folder the activity lists, built from Robolectric's external storage
     * directory.
     */
    File folder = new File(Environment.getExternalStorageDirectory(), "Quran/audios");

    OfflinePlayList open(String... names) throws Exception {
        // The folder is created first, since without it listFiles returns null and nothing would
        // be listed.
        folder.mkdirs();
        for (String name : names) {
            new File(folder, name).createNewFile();
        }
        // The files exist before setupActivity because onCreate reads the folder only once.
        return Robolectric.setupActivity(OfflinePlayList.class);
    }

    View row(OfflinePlayList activity, int position, int view) {
        // Idling runs the pending layout; before it, findViewHolderForAdapterPosition gives null
        // and itemView throws.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(view);
    }

    @Test
    public void listsTheMp3FilesWithoutTheirExtension() throws Exception {
        // The .mp3 filter drops "notes.txt", so only two rows exist.
        OfflinePlayList activity = open("001.mp3", "002.mp3", "notes.txt");
        assertEquals("001", ((TextView) row(activity, 0, R.id.name_offline)).getText().toString());
        assertEquals("002", ((TextView) row(activity, 1, R.id.name_offline)).getText().toString());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // This reads through the static field, which holds this activity's view.
        assertEquals(View.GONE, OfflinePlayList.textViewnoData.getVisibility());
    }

    @Test
    public void emptyFolderShowsTheEmptyStateThatLeadsBack() throws Exception {
        OfflinePlayList activity = open();
        assertEquals(View.VISIBLE, OfflinePlayList.textViewnoData.getVisibility());
        OfflinePlayList.btnAddPlayList.performClick();
        assertEquals("com.garvalix.pk.Activities.MainActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tapPlaysAndDeleteRemovesUntilTheEmptyStateIsBack() throws Exception {
        OfflinePlayList activity = open("001.mp3", "002.mp3");
        row(activity, 1, R.id.name_offline).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.garvalix.pk.Activities.TestAudioActivity", started.getComponent().getClassName());
        assertEquals("002.mp3", started.getStringExtra("SoratName"));
        // The path extra is absolute, matching File.getAbsolutePath in the activity.
        assertEquals(new File(folder, "002.mp3").getAbsolutePath(), started.getStringExtra("SoratPath"));
        assertEquals("offline", started.getStringExtra("ComeFromOfflineAdapter"));

        // Deleting the first row shifts "002" up to position 0.
        row(activity, 0, R.id.button4).performClick();
        assertFalse(new File(folder, "001.mp3").exists());
        assertEquals("002", ((TextView) row(activity, 0, R.id.name_offline)).getText().toString());
        assertEquals(View.GONE, OfflinePlayList.textViewnoData.getVisibility());

        row(activity, 0, R.id.button4).performClick();
        // Idling again lets work queued by the last delete run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(folder, "002.mp3").exists());
        assertEquals(View.VISIBLE, OfflinePlayList.textViewnoData.getVisibility());
    }
}
