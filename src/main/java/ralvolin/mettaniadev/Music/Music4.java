/*
 * Shows one album of eight bundled tracks as a scrolling list tied to an embedded player, under a
 * titled action bar with a shared options menu and a container filled by AdBanner. onCreate builds
 * the track list, hands it to the player, then builds the adapter from the player's own playlist
 * and publishes this screen through the static PlaylistAdapter.callback, which onDestroy
 * withdraws. Of the player callbacks, only time changes and errors do anything. Time changes are
 * passed to the UI thread. The menu opens the about and privacy screens, shares a store link or
 * opens the app's store listing.
 */
package ralvolin.mettaniadev.Music;

import playback.PlaybackListener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import playstate.PlaybackStatus;

import com.example.jean.jcplayer.view.JcPlayerView;
import com.mettaniadev.ralvolin.djlengkap2023.R;

import audio.SongFactory;

import actions.ActivityCallback;

import java.util.ArrayList;
import java.util.Objects;

import ralvolin.mettaniadev.AboutUs;
import ralvolin.mettaniadev.Privacy;

import ads.AdBanner;

import androidx.appcompat.app.ActionBar;

import playlist.PlaylistAdapter;
import playlist.StatusUpdateTask;

public class Music4 extends AppCompatActivity implements PlaybackListener {

    /**
     * Set from the inflated layout in onCreate; these fields are null before that.
     */
    public RecyclerView recyclerView;
    /**
     * Built from the player's playlist instead of jcAudios, so the rows show whatever list the
     * player holds.
     */
    public PlaylistAdapter adapter;
    public JcPlayerView player;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before the findViewById calls, which look inside this inflated layout.
        setContentView(R.layout.activity_music4);
        AdBanner.load(this, findViewById(R.id.adViewContainer));
        ActionBar actionBar = getSupportActionBar();
        // A theme without an action bar makes this throw a NullPointerException immediately. The
        // setDisplayShowHomeEnabled and setTitle calls rely on that.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Frames the album label with two copies of one string: decoration D and label L produce
        // the title "D L D".
        getSupportActionBar().setTitle(String.format("%s %s %s",
                getString(R.string.toolbar_text_unicode), getString(R.string.label_album4), getString(R.string.toolbar_text_unicode)));


        recyclerView = findViewById(R.id.recyclerView);
       player = findViewById(R.id.jcplayer);

        // Entries become rows in the order they are added, so the first entry is row 0. Every path
        // under musiku/ must match a bundled file name exactly.
        ArrayList jcAudios = new ArrayList<>();

        jcAudios.add(SongFactory.createFromAssets("aiya susanti - dj viral", "musiku/aiya susanti - dj viral.mp3"));
        jcAudios.add(SongFactory.createFromAssets("get out my face - dj remix", "musiku/get out my face - dj remix.mp3"));
        jcAudios.add(SongFactory.createFromAssets("oh sayang ngana bagaimana - dj", "musiku/oh sayang ngana bagaimana - dj.mp3"));
        jcAudios.add(SongFactory.createFromAssets("pantun janda pirang - dj viral", "musiku/pantun janda pirang - dj viral.mp3"));
        jcAudios.add(SongFactory.createFromAssets("malihi janji - dj dayak", "musiku/malihi janji - dj dayak.mp3"));
        jcAudios.add(SongFactory.createFromAssets("care bebek - dj viral", "musiku/care bebek - dj viral.mp3"));
        jcAudios.add(SongFactory.createFromAssets("mapopo syalala - dj remix", "musiku/mapopo syalala - dj remix.mp3"));
        jcAudios.add(SongFactory.createFromAssets("ikan dalam kolam - dj remix", "musiku/ikan dalam kolam - dj remix.mp3"));
        // Hands the list to the player together with this activity, a PlaybackListener, so the
        // callbacks below get this player's events.
        player.initPlaylist(jcAudios, this);

        // Placed after initPlaylist, so getMyPlaylist is read only once the player has been given
        // jcAudios.
        adapter = new PlaylistAdapter(player.getMyPlaylist());
        // This static field is shared by all four album screens, so opening another album replaces
        // this screen in it.
        PlaylistAdapter.callback = new ActivityCallback(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The default animator is then cast to SimpleItemAnimator with change animations disabled,
        // so a row rebound through notifyItemChanged is redrawn in place without cross-fading. If
        // an animator of another type is ever set, the cast will throw.
        recyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

    }

    @Override
    public final void onBackPressed() {

        super.onBackPressed();
    }



    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // All four album screens inflate this one menu; onOptionsItemSelected handles the about,
        // privacy, share and star ids.
        getMenuInflater().inflate(R.menu.main, menu);

        return true;
    }

    @Override
    public final void onDestroy() {

        // Always call the superclass method first
        super.onDestroy();
        // The static callback lets go of this screen, unless a newer screen has taken it.
        if (PlaylistAdapter.callback != null && PlaylistAdapter.callback.activity == this) {
            PlaylistAdapter.callback = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item){
        // The up arrow enabled in onCreate is delivered as android.R.id.home and handled like the
        // back key.
        if (item.getItemId() == android.R.id.home) {

            super.onBackPressed();
        } else if (item.getItemId() == R.id.about) {
            Intent aboutus = new Intent(this, AboutUs.class);
            startActivity(aboutus);
        } else if (item.getItemId() == R.id.privacy) {
            Intent privacy = new Intent(this, Privacy.class);
            startActivity(privacy);
        } else if (item.getItemId() == R.id.share) {
            // Shares a plain-text store link built from getPackageName; createChooser makes the
            // system show the picker on every share.
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(share, "Share App Via"));

        } else if (item.getItemId() == R.id.star) {
            // The market scheme opens the app's listing in whichever installed app handles it.
            Uri uri = Uri.parse("market://details?id=" + getApplication().getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

            // NO_HISTORY drops the page from the back stack once the user leaves it, and
            // MULTIPLE_TASK with NEW_DOCUMENT open it as a separate task in recents.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                // Runs when no installed app handles the market scheme, opening the same listing
                // as a web address.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplication().getPackageName())));
            }
        }
        // Returns true for every item, matched or not.
        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }


    @Override
    public final void onPrepared(PlaybackStatus playbackStatus) {

    }

    @Override
    public final void onPaused(PlaybackStatus status) {

    }

    @Override
    public final void onContinued(PlaybackStatus status) {

    }

    @Override
    public final void onPlaying(PlaybackStatus status) {

    }

    @Override
    public final void onTimeChanged(PlaybackStatus status) {
        // Tagged Playlist4, so these lines can be filtered apart from the other album screens.
        Log.d("Playlist4", "Song duration = " + status.duration + "\n song position = " + status.position);

        // runOnUiThread runs the task immediately on the main thread and posts it there otherwise,
        // so StatusUpdateTask receives this activity and the status on the thread that may change
        // views.
        runOnUiThread(new StatusUpdateTask(this, status));

    }

    @Override
    public final void onCompleted(PlaybackStatus status) {

    }

    @Override
    public final void onStopped() {

    }

    @Override
    public final void onError(Exception e) {
        // Turns any playback error into a long toast showing the exception's message.
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
    }

}
