/*
 * Robolectric tests that drive album 3's screen through its list rows and its player view. Time
 * passes by advancing the main looper's clock, which fires the player's one-second time reports
 * and the shadow media player's playback. The checks read the player's title and button, each
 * row's progress bar, the log under the Playlist3 tag, and toasts.
 */
package ralvolin.mettaniadev.Music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.mettaniadev.ralvolin.djlengkap2023.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import audio.SongFactory;
import playlist.PlaylistAdapter;

/** Songs of album 3 played through its list and its player view; each lasts 10 s here. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PlaybackTest {

    private ActivityController<Music3> controller;
    private Music3 screen;

    @Before
    public void setUp() {
        // The host's part: the media the shadow MediaPlayer pretends to decode.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 10));
        // The controller is kept so that the lifecycle test can pause, stop and destroy this same
        // screen.
        controller = Robolectric.buildActivity(Music3.class).setup();
        screen = controller.get();
    }

    @Test
    public void tappingARowPlaysItsSong() {
        tapRow(1);
        assertEquals("malam bantu aku - dj remix", shownTitle());
        assertEquals("Pause", playPause().getText().toString());
        tapRow(4);
        assertEquals("alay gaya kayak artis - dj", shownTitle());
        assertEquals("Pause", playPause().getText().toString());
    }

    @Test
    public void theListShowsThePlayingSongsProgress() {
        tapRow(2);
        play(3_000);
        // After 100 ms plus 3,000 ms, ticks have fired at about 1, 2 and 3 s after start. The
        // latest one logs a position in the 3,000s, which is why only its first digit is checked.
        assertTrue(lastLog().startsWith("Song duration = 10000\n song position = 3"));
        assertEquals(10_000, rowProgress(2).getMax());
        // The check uses at least, not equality, because the bar holds the position from the
        // latest tick, not the exact elapsed time.
        assertTrue(rowProgress(2).getProgress() >= 3_000);

        // Another song takes the progress over; the row that played before is cleared.
        tapRow(5);
        play(2_000);
        // setStatus notifies the previous row when the playing song changes, so that row is
        // rebound with progress 0 and a max of 1.
        assertEquals(0, rowProgress(2).getProgress());
        assertTrue(rowProgress(5).getProgress() >= 2_000);
    }

    @Test
    public void aMissingSongShowsTheErrorInALongToast() {
        screen.player.playAudio(SongFactory.createFromAssets("gone", "musiku/gone.mp3"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("musiku/gone.mp3"));
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void playPausePausesAndContinuesUntilTheEnd() {
        tapRow(0);
        play(2_000);
        playPause().performClick();
        assertEquals("Play", playPause().getText().toString());
        // The log count is taken after the pause. If it is unchanged 3 s later, halt removed the
        // pending tick.
        int logged = ShadowLog.getLogsForTag("Playlist3").size();
        play(3_000);
        assertEquals(logged, ShadowLog.getLogsForTag("Playlist3").size());

        // It goes on from where it paused, not from where it would have been.
        int paused = rowProgress(0).getProgress();
        playPause().performClick();
        assertEquals("Pause", playPause().getText().toString());
        play(3_000);
        int reached = rowProgress(0).getProgress();
        // Three seconds after resuming, the position must have moved more than 2,000 ms but at
        // most 3,000 ms past the paused value, so a jump to the wall-clock position would fail the
        // upper bound.
        assertTrue(reached > paused + 2_000 && reached <= paused + 3_000);

        // The song ends at 10 s: the view says so and the time reports stop.
        play(6_000);
        assertEquals("Play", playPause().getText().toString());
        logged = ShadowLog.getLogsForTag("Playlist3").size();
        play(3_000);
        assertEquals(logged, ShadowLog.getLogsForTag("Playlist3").size());
    }

    @Test
    public void leavingTheScreenStopsItsSongAndLetsGoOfIt() {
        tapRow(2);
        play(2_000);
        // Destroying the screen detaches the player view, which releases its media player and
        // reports onStopped. The screen is then expected to clear the static callback.
        controller.pause().stop().destroy();
        int logged = ShadowLog.getLogsForTag("Playlist3").size();
        play(3_000);
        assertEquals(logged, ShadowLog.getLogsForTag("Playlist3").size());
        assertNull(PlaylistAdapter.callback);
    }

    private void tapRow(int position) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // getChildAt indexes laid-out children. These match adapter positions only while the list
        // is unscrolled and every row is shown.
        list.getChildAt(position).performClick();
        // 100 ms lets the 10 ms preparation finish and the prepared listener start playback before
        // the test reads the view.
        play(100);
    }

    private static void play(long millis) {
        // idleFor moves the main looper's clock forward and runs everything due by then, including
        // the player's delayed ticks and the media player's events.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private ProgressBar rowProgress(int position) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        return list.getChildAt(position).findViewById(R.id.progress);
    }

    private String shownTitle() {
        // Children 0 and 1 follow the order in which the player view's constructor adds them: the
        // title, then the play/pause button.
        return ((TextView) screen.player.getChildAt(0)).getText().toString();
    }

    private Button playPause() {
        return (Button) screen.player.getChildAt(1);
    }

    private static String lastLog() {
        java.util.List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Playlist3");
        return logs.get(logs.size() - 1).msg;
    }
}
