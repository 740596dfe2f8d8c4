/*
 * A Robolectric test that builds the launcher screen through its full setup, clicks each album
 * button in turn and checks that the activity it started is the matching album class.
 */
package ralvolin.mettaniadev;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.mettaniadev.ralvolin.djlengkap2023.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ralvolin.mettaniadev.Music.Music1;
import ralvolin.mettaniadev.Music.Music2;
import ralvolin.mettaniadev.Music.Music3;
import ralvolin.mettaniadev.Music.Music4;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachAlbumButtonOpensItsScreen() {
        Activity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The two arrays pair up by index: album1 must open Music1, and so on. Adding a button
        // means adding an entry to both.
        int[] buttons = {R.id.album1, R.id.album2, R.id.album3, R.id.album4};
        Class<?>[] screens = {Music1.class, Music2.class, Music3.class, Music4.class};
        for (int i = 0; i < buttons.length; i++) {
            start.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the start caused by its own click.
            assertEquals(screens[i].getName(),
                    shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
