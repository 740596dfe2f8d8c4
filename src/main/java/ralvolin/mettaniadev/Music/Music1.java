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

public class Music1 extends AppCompatActivity implements PlaybackListener {

    /**
     * Set in onCreate from the inflated layout and null before it runs.
     */
    public RecyclerView recyclerView;
    /**
     * Built from the player's playlist, not from jcAudios, so the rows show whatever list the
     * player holds.
     */
    public PlaylistAdapter adapter;
    public JcPlayerView player;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede every findViewById below, since those lookups search this inflated layout.
        setContentView(R.layout.activity_music1);
        AdBanner.load(this, findViewById(R.id.adViewContainer));

        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Puts the album label between two copies of one string: with decoration D and label L the
        // title reads "D L D".
        getSupportActionBar().setTitle(String.format("%s %s %s",
                getString(R.string.toolbar_text_unicode), getString(R.string.label_album1), getString(R.string.toolbar_text_unicode)));

        recyclerView = findViewById(R.id.recyclerView);
        player = findViewById(R.id.jcplayer);


        // The order of the adds is the playlist order, so the first entry becomes row 0. Each path
        // under musiku/ must name a bundled file exactly, character for character.
        ArrayList jcAudios = new ArrayList<>();

        jcAudios.add(SongFactory.createFromAssets("tabrak tabrak masuk - dj", "musiku/tabrak tabrak masuk - dj.mp3"));
        jcAudios.add(SongFactory.createFromAssets("rindu tapi malu - dj viral", "musiku/rindu tapi malu - dj viral.mp3"));
        jcAudios.add(SongFactory.createFromAssets("cinderella pun tiba - dj", "musiku/cinderella pun tiba - dj.mp3"));
        jcAudios.add(SongFactory.createFromAssets("dulu putus itu maumu - dj", "musiku/dulu putus itu maumu - dj.mp3"));
        jcAudios.add(SongFactory.createFromAssets("mimi sayang pipi - dj remix", "musiku/mimi sayang pipi - dj remix.mp3"));
        jcAudios.add(SongFactory.createFromAssets("aa kasian aa - dj remix", "musiku/aa kasian aa - dj remix.mp3"));
        jcAudios.add(SongFactory.createFromAssets("karna su sayang - dj remix", "musiku/karna su sayang - dj remix.mp3"));
        jcAudios.add(SongFactory.createFromAssets("bukan kaleng kaleng - dj viral", "musiku/bukan kaleng kaleng - dj viral.mp3"));

        // Passes this activity, a PlaybackListener, along with the list; the callbacks below are
        // how the screen hears from the player.
        player.initPlaylist(jcAudios, this);



        // Runs after initPlaylist, so getMyPlaylist is read only once the player has been given
        // jcAudios.
        adapter = new PlaylistAdapter(player.getMyPlaylist());
        // The field is static and shared by all four album screens, so the screen created last
        // overwrites it.
        PlaylistAdapter.callback = new ActivityCallback(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // After attaching, the default animator is cast to SimpleItemAnimator and change
        // animations are turned off. A row rebound through notifyItemChanged is then redrawn in
        // place instead of cross-fading, and the cast throws if an animator of another type is
        // set.
        recyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

    }

    @Override
    public final void onBackPressed() {

        super.onBackPressed();
    }



    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // All four album screens inflate this same menu, whose ids are handled in
        // onOptionsItemSelected.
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
        // The up arrow enabled in onCreate arrives as android.R.id.home and is treated like the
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
            // Sends plain text holding a store link built from getPackageName; createChooser shows
            // the app picker every time instead of a saved default.
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(share, "Share App Via"));

        } else if (item.getItemId() == R.id.star) {
            Uri uri = Uri.parse("market://details?id=" + getApplication().getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

            // NO_HISTORY drops the opened page from the back stack once left, and MULTIPLE_TASK
            // with NEW_DOCUMENT open it as its own task in recents.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                // Reached when no installed app handles the market scheme; the same listing is
                // opened as a web address instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplication().getPackageName())));
            }
        }
        // Every item, matched or not, is reported as handled.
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
        Log.d("Playlist1", "Song duration = " + status.duration + "\n song position = " + status.position);

        // runOnUiThread runs the task at once on the main thread and otherwise posts it there, so
        // StatusUpdateTask gets this activity and the status on the thread that may touch views.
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
        // Shows the exception's message as a long toast.
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
    }

}
