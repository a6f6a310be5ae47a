/*
 * Runs TestAudioActivity on ShadowMediaPlayer. A source is registered with a 60 s duration and
 * looper time is advanced so preparation and the 100 ms refresh run; title, time and progress are
 * then checked before a click pauses. An unregistered source must raise the load-failure toast.
 */
package com.garvalix.pk.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garvalix.pk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TestAudioActivityTest {

    void playsAndPauses(Intent intent, String source, String name) {
        // The key must equal the string the activity passes to setDataSource, and the 0 means
        // preparation completes without delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), new ShadowMediaPlayer.MediaInfo(60000, 0));
        TestAudioActivity activity = Robolectric.buildActivity(TestAudioActivity.class, intent).setup().get();
        // 15.5 s of looper time lets onPrepared start playback and the refresh keep reposting, so
        // the last refresh reads a position of about 15 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15500));
        assertEquals(name, ((TextView) activity.findViewById(R.id.tvSoratName)).getText().toString());
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals("0:15 / 1:00", ((TextView) activity.findViewById(R.id.tvTime)).getText().toString());
        assertEquals(25, ((SeekBar) activity.findViewById(R.id.seekBar)).getProgress());

        // The player is playing, so the click takes the pause branch.
        activity.findViewById(R.id.btnPlayPause).performClick();
        assertFalse(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void playsTheOnlineUrlAndTheOfflineFile() {
        Intent online = new Intent(RuntimeEnvironment.getApplication(), TestAudioActivity.class)
                .putExtra("IntentSoratName", "Al-Fatiha").putExtra("inntentUrl", "file:///storage/audios/001.mp3");
        playsAndPauses(online, "file:///storage/audios/001.mp3", "Al-Fatiha");
        Intent offline = new Intent(RuntimeEnvironment.getApplication(), TestAudioActivity.class)
                .putExtra("SoratName", "002.mp3").putExtra("SoratPath", "/sdcard/Quran/audios/002.mp3")
                .putExtra("ComeFromOfflineAdapter", "offline");
        // Only offline extras are set, so the flag alone selects the name and path.
        playsAndPauses(offline, "/sdcard/Quran/audios/002.mp3", "002.mp3");
    }

    @Test
    public void aSourceThatFailsToLoadIsToasted() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestAudioActivity.class)
                .putExtra("inntentUrl", "file:///storage/audios/missing.mp3");
        // No MediaInfo exists for this source; whether the shadow fails at setDataSource or
        // through the error listener, the activity shows the same R.string.load_failed text.
        Robolectric.buildActivity(TestAudioActivity.class, intent).setup();
        assertEquals("Could not load the audio", ShadowToast.getTextOfLatestToast());
    }
}
