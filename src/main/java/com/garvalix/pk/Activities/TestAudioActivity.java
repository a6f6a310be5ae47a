/*
 * Plays one sura whose title and source come from intent extras, where the offline extras replace
 * the online ones when the offline flag is set. A MediaPlayer is prepared asynchronously and
 * starts itself once ready, and while it plays a main-thread runnable refreshes the time label and
 * seek bar every 100 ms. The button toggles pause and play, and onDestroy stops the refresh before
 * releasing the player.
 */
package com.garvalix.pk.Activities;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.pk.ModelList.Utility;
import com.garvalix.pk.R;

/**
 * Plays a sura from its download URL (online list) or its file path (offline playlist).
 */
public class TestAudioActivity extends Activity {
    MediaPlayer mediaPlayer;
    Handler handler = new Handler(Looper.getMainLooper());
    TextView tvTime;
    SeekBar seekBar;
    Button btnPlayPause;

    /**
     * It reposts only while playing, so the chain stops by itself after a pause or at the end of
     * the track, and play() starts it again.
     */
    Runnable updateTime = new Runnable() {
        @Override
        public void run() {
            long total = mediaPlayer.getDuration();
            long current = mediaPlayer.getCurrentPosition();
            tvTime.setText(Utility.milliSecondsToTimer(current) + " / " + Utility.milliSecondsToTimer(total));
            // Around 15.5 s into a 60 s track, the tests read "0:15 / 1:00" and progress 25.
            seekBar.setProgress(Utility.getProgressPercentage(current, total));
            if (mediaPlayer.isPlaying()) {
                handler.postDelayed(this, 100);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_audio);
        tvTime = findViewById(R.id.tvTime);
        seekBar = findViewById(R.id.seekBar);
        btnPlayPause = findViewById(R.id.btnPlayPause);

        Intent intent = getIntent();
        String name = intent.getStringExtra("IntentSoratName");
        String source = intent.getStringExtra("inntentUrl");
        // The constant comes first, so a missing flag (null) counts as online.
        if ("offline".equals(intent.getStringExtra("ComeFromOfflineAdapter"))) {
            name = intent.getStringExtra("SoratName");
            source = intent.getStringExtra("SoratPath");
        }
        ((TextView) findViewById(R.id.tvSoratName)).setText(name);

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                play();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Toast.makeText(TestAudioActivity.this, R.string.load_failed, Toast.LENGTH_SHORT).show();
                // Returning true marks the error as handled, so no completion callback follows it.
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(source);
            // Preparation does not block the main thread, and play() is reached only through
            // onPrepared.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Toast.makeText(this, R.string.load_failed, Toast.LENGTH_SHORT).show();
        }

        btnPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    btnPlayPause.setText(R.string.play);
                } else {
                    play();
                }
            }
        });
    }

    void play() {
        mediaPlayer.start();
        btnPlayPause.setText(R.string.pause);
        handler.post(updateTime);
    }

    @Override
    protected void onDestroy() {
        // This is removed before release, since a pending run would call getDuration on a released
        // player.
        handler.removeCallbacks(updateTime);
        mediaPlayer.release();
        super.onDestroy();
    }
}
