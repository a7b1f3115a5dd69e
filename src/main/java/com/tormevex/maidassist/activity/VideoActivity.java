/*
 * Plays the video whose address arrives in the "URL" extra, under a toolbar whose title uses the
 * header font. When the extra is missing or blank, it shows a Toast and returns early, leaving the
 * video view empty and the screen open. Otherwise, it attaches media controls and an error
 * handler, then starts streaming.
 */
package com.tormevex.maidassist.activity;

import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.tormevex.maidassist.R;

/**
 * Plays the video at the "URL" extra in a VideoView with the standard media controls.
 */
public class VideoActivity extends AppCompatActivity {
    /**
     * Set in onCreate; it holds the controller and the error listener.
     */
    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        Toolbar toolbar = (Toolbar) findViewById(R.id.Applytonexttoolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView title = (TextView) toolbar.findViewById(R.id.applytonexttoolbartxt);
        title.setTypeface(Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font_file_hading)));

        videoView = (VideoView) findViewById(R.id.videoView);
        // The extra is read as a String and parsed into a Uri only after the blank check.
        String url = getIntent().getStringExtra("URL");
        // Videos_Categories starts this screen without a URL.
        if (url == null || url.trim().isEmpty()) {
            Toast.makeText(this, "No video found.", Toast.LENGTH_SHORT).show();
            return;
        }
        MediaController mediaController = new MediaController(this);
        // The control bar is positioned relative to the video view.
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Handled here, so the framework's own error dialog is not shown as well.
                Toast.makeText(VideoActivity.this, "Can not play this video.", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        videoView.setVideoURI(Uri.parse(url));
        // Playback starts once the video has been prepared, so start can be called right after
        // setVideoURI.
        videoView.start();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the same slide transition as the other screens when going back.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
