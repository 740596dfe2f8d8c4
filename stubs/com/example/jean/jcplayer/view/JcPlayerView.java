/*
 * Replacement for the JcPlayer library's player view (the library is served by no registry here):
 * only the members this app calls. It plays a song from the app's assets with
 * android.media.MediaPlayer, shows its title and one play/pause button, and tells its listener
 * what happens: prepared and playing, the position about every second, paused, continued,
 * completed, stopped when the view goes, and errors.
 */
package com.example.jean.jcplayer.view;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import audio.SongFactory;
import playback.PlaybackListener;
import playstate.PlaybackStatus;

public class JcPlayerView extends LinearLayout {

    private static final long TICK_MS = 1000;

    private final TextView title;
    private final Button playPause;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private List<SongFactory> playlist = new ArrayList<>();
    private PlaybackListener listener;
    private MediaPlayer mediaPlayer;
    private SongFactory song;
    private boolean prepared;

    public JcPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        title = new TextView(context);
        playPause = new Button(context);
        playPause.setText("Play");
        playPause.setOnClickListener(v -> pauseOrContinue());
        addView(title);
        addView(playPause);
    }

    public void initPlaylist(List<SongFactory> playlist, PlaybackListener listener) {
        this.playlist = playlist;
        this.listener = listener;
    }

    public List<SongFactory> getMyPlaylist() {
        return playlist;
    }

    /** Stops what plays, then opens the song's asset, prepares it and starts it. */
    public void playAudio(SongFactory song) {
        release();
        this.song = song;
        title.setText(song.title);
        mediaPlayer = new MediaPlayer();
        try (AssetFileDescriptor asset = getContext().getAssets().openFd(song.path)) {
            mediaPlayer.setDataSource(asset.getFileDescriptor(), asset.getStartOffset(), asset.getLength());
        } catch (IOException e) {
            release();
            listener.onError(e);
            return;
        }
        mediaPlayer.setOnPreparedListener(player -> {
            prepared = true;
            run();
            PlaybackStatus status = status();
            listener.onPrepared(status);
            listener.onPlaying(status);
        });
        mediaPlayer.setOnCompletionListener(player -> {
            halt();
            listener.onCompleted(status());
        });
        mediaPlayer.setOnErrorListener((player, what, extra) -> {
            release();
            listener.onError(new IOException("Cannot play " + song.path + " (error " + what + ", " + extra + ")"));
            return true;
        });
        mediaPlayer.prepareAsync();
    }

    private void pauseOrContinue() {
        if (!prepared) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            halt();
            listener.onPaused(status());
        } else {
            run();
            listener.onContinued(status());
        }
    }

    /** Starts the player, its time reports and the button's "Pause". */
    private void run() {
        mediaPlayer.start();
        handler.postDelayed(tick, TICK_MS);
        playPause.setText("Pause");
    }

    /** Ends the time reports; the button says "Play". */
    private void halt() {
        handler.removeCallbacks(tick);
        playPause.setText("Play");
    }

    private void tick() {
        listener.onTimeChanged(status());
        handler.postDelayed(tick, TICK_MS);
    }

    private PlaybackStatus status() {
        return new PlaybackStatus(song, mediaPlayer.getDuration(), mediaPlayer.getCurrentPosition());
    }

    private void release() {
        halt();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mediaPlayer != null) {
            release();
            listener.onStopped();
        }
    }
}
