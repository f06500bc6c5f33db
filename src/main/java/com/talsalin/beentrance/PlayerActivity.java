/*
 * Builds an ExoPlayer for the "url" extra in onCreate, attaches it to the bound PlayerView and
 * starts playback as soon as it is ready. The fullscreen icon in the control bar gets a
 * FullscreenToggleListener that holds this activity, and setFullScreen hides or restores the
 * system bars and the action bar. onPause only stops playback. onDestroy detaches and releases the
 * player, so the player lives exactly as long as the activity.
 */
package com.talsalin.beentrance;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import app.listeners.FullscreenToggleListener;

/**
 * Plays the video given in the "url" extra; the button in the control bar switches between
 * portrait and landscape fullscreen.
 */
public class PlayerActivity extends AppCompatActivity {

    @BindView(R.id.player_view)
    public PlayerView playerView;

    public ImageView fullscreenButton;
    public SimpleExoPlayer player;
    public boolean fullscreen = false;
    public String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        // Binding must come first, because playerView is null until ButterKnife sets it.
        ButterKnife.bind(this, getWindow().getDecorView());

        url = getIntent().getStringExtra("url");

        // The icon sits inside the player's control layout, so it is looked up through playerView
        // rather than the activity.
        fullscreenButton = playerView.findViewById(R.id.exo_fullscreen_icon);
        fullscreenButton.setOnClickListener(new FullscreenToggleListener(this));

        player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);

        // ProgressiveMediaSource treats the URI as one media file, and DefaultDataSourceFactory
        // opens the stream for it.
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(this))
                .createMediaSource(MediaItem.fromUri(Uri.parse(url)));
        player.setMediaSource(mediaSource);
        player.prepare();
        // Playback begins as soon as prepare has buffered enough, with no tap from the user.
        player.setPlayWhenReady(true);
    }

    /**
     * Hides the status bar, navigation bar and action bar for fullscreen, and shows them again
     * otherwise.
     */
    public void setFullScreen(boolean fullScreen) {
        ActionBar actionBar = getSupportActionBar();
        if (fullScreen) {
            // IMMERSIVE_STICKY keeps the bars hidden; an edge swipe shows them only briefly.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            if (actionBar != null) {
                actionBar.hide();
            }
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            if (actionBar != null) {
                actionBar.show();
            }
        }
    }

    @Override
    public void onPause() {
        // This only pauses: the player and its position are kept for when the activity returns.
        player.setPlayWhenReady(false);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The view is detached before release so that it holds no released player.
        playerView.setPlayer(null);
        player.release();
        super.onDestroy();
    }
}
