/*
 * Robolectric tests for the album screens' shared behaviour: the title bar, the ad strip, the row
 * list against the player's playlist, each options-menu item with the intent it starts, and the up
 * arrow. The tall screen qualifier gives the list room to lay out all eight rows at once, so the
 * row checks can walk the list's children directly.
 */
package ralvolin.mettaniadev.Music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import com.mettaniadev.ralvolin.djlengkap2023.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import audio.SongFactory;
import ralvolin.mettaniadev.AboutUs;
import ralvolin.mettaniadev.Privacy;

/** The four album screens run the same code: album 2 is opened, and the menu is tried on album 1. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AlbumScreenTest {

    private static final String PLAY_LINK = "play.google.com/store/apps/details?id=com.mettaniadev.ralvolin.djlengkap2023";

    @Test
    public void albumScreenShowsTitleAdAndItsEightSongsInOrder() {
        Music2 screen = Robolectric.buildActivity(Music2.class).setup().get();
        ActionBar bar = screen.getSupportActionBar();
        assertEquals("♫ Album 2 ♫", bar.getTitle().toString());
        // The bit test checks only that the up arrow is shown, whatever other display options are
        // also set.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        ViewGroup ad = screen.findViewById(R.id.adViewContainer);
        assertEquals("Ad", ((TextView) ad.getChildAt(0)).getText().toString());

        // The seventh title has a double space. The comparison is exact, so both the list text and
        // the player titles must match it character for character.
        List<String> expected = Arrays.asList("jika hanya gurauan - dj", "ba pinjam tape barang - dj",
                "bila tiba - dj remix", "cikini ke gondangdia - dj remix", "karna kamu aku rela - dj",
                "di langit ada matahari - dj", "turunkan hujan rambang  - dj", "malam pagi - dj remix");
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        List<String> shown = new ArrayList<>();
        List<String> played = new ArrayList<>();
        // Walks the laid-out row views, not the adapter, so rows that were not laid out would
        // leave the shown list short and fail the check.
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        // Taps play songs by row position from this playlist, so it must hold the same songs in
        // the same order as the rows.
        for (SongFactory song : screen.player.getMyPlaylist()) {
            played.add(song.title);
        }
        assertEquals(expected, shown);
        assertEquals(expected, played);
    }

    @Test
    public void aboutOpensAboutUsWithItsText() {
        Intent opened = select(R.id.about);
        assertEquals(AboutUs.class.getName(), opened.getComponent().getClassName());
        assertShowsText(AboutUs.class, R.string.about_text);
    }

    @Test
    public void privacyOpensPrivacyWithItsText() {
        Intent opened = select(R.id.privacy);
        assertEquals(Privacy.class.getName(), opened.getComponent().getClassName());
        assertShowsText(Privacy.class, R.string.privacy_text);
    }

    @Test
    public void shareOffersTheStoreLinkInAChooser() {
        Intent chooser = select(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share App Via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the real send intent under EXTRA_INTENT, and the text is checked on
        // that inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://" + PLAY_LINK, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheStoreAppOrElseTheWebPage() {
        Intent market = select(R.id.star);
        assertEquals(Uri.parse("market://details?id=com.mettaniadev.ralvolin.djlengkap2023"), market.getData());
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        // Masking with the three flags lets other flags be set too, but all three must be present.
        assertEquals(flags, market.getFlags() & flags);

        // No store app: only a browser answers the http page.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + PLAY_LINK));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        // Only the http page has a resolver, and activity checking is on, so starting the market
        // intent fails. The screen is expected to fall back to the web intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The second select builds a new album 1 screen, and only the URI of the intent it starts
        // is compared.
        assertEquals(web.getData(), select(R.id.star).getData());
    }

    @Test
    public void upArrowLeavesTheScreen() {
        Music1 screen = Robolectric.buildActivity(Music1.class).setup().get();
        // clickMenuItem delivers the home item to the screen's item handling, and the screen is
        // expected to finish itself.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    /** Builds the options menu of an album screen, selects one item and returns what it started. */
    private static Intent select(int itemId) {
        // The new MenuBuilder is filled by the screen's own onCreateOptionsMenu, so the item ids
        // come from the screen's menu resource.
        Music1 screen = Robolectric.buildActivity(Music1.class).setup().get();
        MenuBuilder menu = new MenuBuilder(screen);
        screen.onCreateOptionsMenu(menu);
        // A true result means the screen handled the item itself rather than passing it on.
        assertTrue(screen.onOptionsItemSelected(menu.findItem(itemId)));
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void assertShowsText(Class<? extends AppCompatActivity> screen, int text) {
        Activity shown = Robolectric.buildActivity(screen).setup().get();
        // The text view is taken as the first child of the content frame, so it must be the root
        // of that screen's layout.
        TextView view = (TextView) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(shown.getString(text), view.getText().toString());
    }
}
