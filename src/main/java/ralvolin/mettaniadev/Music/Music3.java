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

import java.util.ArrayList;
import java.util.Objects;

import actions.ActivityCallback;

import ralvolin.mettaniadev.AboutUs;
import ralvolin.mettaniadev.Privacy;

import ads.AdBanner;

import androidx.appcompat.app.ActionBar;

import playlist.PlaylistAdapter;
import playlist.StatusUpdateTask;

public class Music3 extends AppCompatActivity implements PlaybackListener {

    /**
     * Assigned in onCreate from the inflated layout and null before it.
     */
    public RecyclerView recyclerView;
    /**
     * Fed the player's playlist instead of jcAudios, so the rows follow the list the player holds.
     */
    public PlaylistAdapter adapter;
    public JcPlayerView player;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, which search the layout inflated here.
        setContentView(R.layout.activity_music3);
        AdBanner.load(this, findViewById(R.id.adViewContainer));

        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Places the album label between two copies of one string, so decoration D and label L
        // give the title "D L D".
        getSupportActionBar().setTitle(String.format("%s %s %s",
                getString(R.string.toolbar_text_unicode), getString(R.string.label_album3), getString(R.string.toolbar_text_unicode)));

       recyclerView = findViewById(R.id.recyclerView);
       player = findViewById(R.id.jcplayer);


        // The order of the adds sets the row order, so the first entry is row 0. Each path under
        // musiku/ has to match a bundled file name exactly.
        ArrayList jcAudios = new ArrayList<>();

        jcAudios.add(SongFactory.createFromAssets("orang yang salah - dj", "musiku/orang yang salah - dj.mp3"));
        jcAudios.add(SongFactory.createFromAssets("malam bantu aku - dj remix", "musiku/malam bantu aku - dj remix.mp3"));
        jcAudios.add(SongFactory.createFromAssets("yang alololo sayang - dj viral", "musiku/yang alololo sayang - dj viral.mp3"));
        jcAudios.add(SongFactory.createFromAssets("bercanda bercanda - dj remix", "musiku/bercanda bercanda - dj remix.mp3"));
        jcAudios.add(SongFactory.createFromAssets("alay gaya kayak artis - dj", "musiku/alay gaya kayak artis - dj.mp3"));
        jcAudios.add(SongFactory.createFromAssets("dum dee dum bass horeg - dj", "musiku/dum dee dum bass horeg - dj.mp3"));
        jcAudios.add(SongFactory.createFromAssets("gak pake lama - dj remix", "musiku/gak pake lama - dj remix.mp3"));
        jcAudios.add(SongFactory.createFromAssets("not you alan walker - dj remix", "musiku/not you alan walker - dj remix.mp3"));
        // Passes the list with this activity as the PlaybackListener, which is how the callbacks
        // below are reached.
        player.initPlaylist(jcAudios, this);

        // Comes after initPlaylist, so getMyPlaylist is read once the player has been given
        // jcAudios.
        adapter = new PlaylistAdapter(player.getMyPlaylist());
        // This static field is shared by all four album screens, and the most recently created one
        // overwrites it.
        PlaylistAdapter.callback = new ActivityCallback(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Next, the default animator is cast to SimpleItemAnimator and change animations are
        // switched off, so notifyItemChanged redraws a row in place instead of cross-fading it. An
        // animator of any other type would make that cast throw.
        recyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

    }

    @Override
    public final void onBackPressed() {

        super.onBackPressed();
    }



    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The same menu is inflated by all four album screens; its ids are handled in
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
        // The up arrow enabled in onCreate arrives as android.R.id.home and behaves like the back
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
            // Shares a plain-text store link built from getPackageName; createChooser always shows
            // the picker instead of a saved default.
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(share, "Share App Via"));

        } else if (item.getItemId() == R.id.star) {
            // The market scheme opens the app's listing in whichever installed app handles that
            // scheme.
            Uri uri = Uri.parse("market://details?id=" + getApplication().getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

            // NO_HISTORY keeps the page off the back stack after leaving it, and MULTIPLE_TASK
            // with NEW_DOCUMENT open it as its own task in recents.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                // Taken when no app handles the market scheme, so the listing opens as a web
                // address instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplication().getPackageName())));
            }
        }
        // Every item is reported as handled, including ids not matched above.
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
        // Logged under the tag Playlist3, separating this album's lines from the other screens'.
        Log.d("Playlist3", "Song duration = " + status.duration + "\n song position = " + status.position);

        // runOnUiThread runs the task at once on the main thread and otherwise posts it there, so
        // StatusUpdateTask receives this activity and the status where views may be changed.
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
