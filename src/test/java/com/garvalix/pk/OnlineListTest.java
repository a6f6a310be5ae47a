/*
 * Tests the online list under Robolectric, with the Firebase Storage stub reading a temporary
 * folder. The rows come from the test data resource, a tap resolves the sura's stored file and
 * opens the player with its Uri, a tap without network only toasts, and the button opens the
 * offline playlist.
 */
package com.garvalix.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvalix.pk.Activities.MainActivity;
import com.garvalix.pk.Activities.OfflinePlayList;
import com.garvalix.pk.Activities.TestAudioActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class OnlineListTest {
    /**
     * The folder is fresh for each test and deleted after it; it serves as the stub's bucket.
     */
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    /**
     * Field initializers run for each test instance, so every test gets a newly created activity
     * and its list.
     */
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    RecyclerView list = activity.findViewById(R.id.recyclerView);

    View row(int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    String text(int position, int view) {
        return ((TextView) row(position).findViewById(view)).getText().toString();
    }

    @Test
    public void launcherShowsTheSurasOfTheDataResource() {
        // Three rows means three entries in the resource arrays.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Al-Fatiha", text(0, R.id.name));
        assertEquals("7", text(0, R.id.id));
        assertEquals("البقرہ", text(1, R.id.urduname));
    }

    @Test
    public void tapResolvesTheStoredFileAndOpensThePlayer() throws Exception {
        // This must be set before the tap, since the stub reads the property on every getReference
        // call.
        System.setProperty("firebase.storage.root", storage.getRoot().getPath());
        File audio = new File(storage.newFolder("audios"), "001.mp3");
        audio.createNewFile();

        // Only audios/001.mp3 exists, so row 1 finds no file and nothing starts.
        row(1).performClick();
        // Idling lets queued task callbacks run before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        row(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestAudioActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Al-Fatiha", started.getStringExtra("IntentSoratName"));
        // The extra holds the stub's file: Uri, not a network URL.
        assertEquals(Uri.fromFile(audio).toString(), started.getStringExtra("inntentUrl"));
    }

    @Test
    public void tapWhileOfflineToastsAndStartsNothing() {
        // A null active network is the offline case the toast test expects.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        row(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void buttonOpensTheOfflinePlayList() {
        activity.findViewById(R.id.btnOfflinePlayList).performClick();
        assertEquals(OfflinePlayList.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
