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

public class Music2 extends AppCompatActivity implements PlaybackListener {

    /**
     * Set in onCreate from the inflated layout and null until then.
     */
    public RecyclerView recyclerView;
    /**
     * Built from the player's playlist rather than from jcAudios, so the rows show the list the
     * player holds.
     */
    public PlaylistAdapter adapter;
    public JcPlayerView player;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before the findViewById calls, which search this inflated layout.
        setContentView(R.layout.activity_music2);
        AdBanner.load(this, findViewById(R.id.adViewContainer));
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Wraps the album label in two copies of one string: decoration D and label L give the
        // title "D L D".
        getSupportActionBar().setTitle(String.format("%s %s %s",
                getString(R.string.toolbar_text_unicode), getString(R.string.label_album2), getString(R.string.toolbar_text_unicode)));


        recyclerView = findViewById(R.id.recyclerView);
        player = findViewById(R.id.jcplayer);

        // Entries become playlist rows in the order they are added. Each path under musiku/ must
        // name a bundled file exactly.
        ArrayList jcAudios = new ArrayList<>();

        jcAudios.add(SongFactory.createFromAssets("jika hanya gurauan - dj", "musiku/jika hanya gurauan - dj.mp3"));
        jcAudios.add(SongFactory.createFromAssets("ba pinjam tape barang - dj", "musiku/ba pinjam tape barang - dj.mp3"));
        jcAudios.add(SongFactory.createFromAssets("bila tiba - dj remix", "musiku/bila tiba - dj remix.mp3"));
        jcAudios.add(SongFactory.createFromAssets("cikini ke gondangdia - dj remix", "musiku/cikini ke gondangdia - dj remix.mp3"));
        jcAudios.add(SongFactory.createFromAssets("karna kamu aku rela - dj", "musiku/karna kamu aku rela - dj.mp3"));
        jcAudios.add(SongFactory.createFromAssets("di langit ada matahari - dj", "musiku/di langit ada matahari - dj.mp3"));
        // The doubled space appears in both the title and the path, and the path must keep it to
        // match the file name.
        jcAudios.add(SongFactory.createFromAssets("turunkan hujan rambang  - dj", "musiku/turunkan hujan rambang  - dj.mp3"));
        jcAudios.add(SongFactory.createFromAssets("malam pagi - dj remix", "musiku/malam pagi - dj remix.mp3"));

        // Gives the player the list and this activity, which implements PlaybackListener, so the
        // callbacks below receive its events.
        player.initPlaylist(jcAudios, this);

        // Follows initPlaylist, so getMyPlaylist is read only after the player has been given
        // jcAudios.
        adapter = new PlaylistAdapter(player.getMyPlaylist());
        // The static field is shared by all four album screens, so whichever screen was created
        // last owns it.
        PlaylistAdapter.callback = new ActivityCallback(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The default animator is then cast to SimpleItemAnimator and change animations are
        // disabled, so a row updated through notifyItemChanged is redrawn in place without a
        // cross-fade. Setting an animator of another type would make the cast throw.
        recyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

    }

    @Override
    public final void onBackPressed() {

        super.onBackPressed();
    }



    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Each of the four album screens inflates this one menu, and onOptionsItemSelected handles
        // its ids.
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
        // The up arrow turned on in onCreate comes in as android.R.id.home and acts as the back
        // key.
        if (item.getItemId() == android.R.id.home) {

            super.onBackPressed();
        } else if (item.getItemId() == R.id.about) {
            Intent aboutus = new Intent(this, AboutUs.class);
            startActivity(aboutus);
        } else if (item.getItemId() == R.id.privacy) {
            Intent privacy = new Intent(this, Privacy.class);
            startActivity(privacy);
        } else if (item.getItemId() == R.id.share) {
            // Shares a plain-text store link built from getPackageName; createChooser shows the
            // picker every time.
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(share, "Share App Via"));

        } else if (item.getItemId() == R.id.star) {
            Uri uri = Uri.parse("market://details?id=" + getApplication().getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

            // NO_HISTORY removes the opened page from the back stack once left, and MULTIPLE_TASK
            // with NEW_DOCUMENT open it as a separate task in recents.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                // Used when no installed app handles the market scheme, opening the same listing
                // as a web address.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplication().getPackageName())));
            }
        }
        // Reports every item as handled, whether or not its id matched.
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
        // Logged under this screen's own tag, Playlist2.
        Log.d("Playlist2", "Song duration = " + status.duration + "\n song position = " + status.position);

        // runOnUiThread runs the task at once on the main thread and posts it otherwise, so
        // StatusUpdateTask gets this activity and the status on the thread that may update views.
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
        // Shows a playback error to the user as a long toast of the exception's message.
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
    }
}
