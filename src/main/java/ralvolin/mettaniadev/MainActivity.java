/*
 * Sets up the launcher screen. Once its layout is in place, each of the four album buttons gets a
 * click listener that starts the matching album activity.
 */
package ralvolin.mettaniadev;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mettaniadev.ralvolin.djlengkap2023.R;

import ralvolin.mettaniadev.Music.Music1;
import ralvolin.mettaniadev.Music.Music2;
import ralvolin.mettaniadev.Music.Music3;
import ralvolin.mettaniadev.Music.Music4;

/**
 * The launcher screen: one button per album, each opening its album screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before opens runs, because findViewById looks the button ids up
        // in it and would return null without it.
        setContentView(R.layout.activity_main);
        opens(R.id.album1, Music1.class);
        opens(R.id.album2, Music2.class);
        opens(R.id.album3, Music3.class);
        opens(R.id.album4, Music4.class);
    }

    private void opens(int buttonId, Class<?> screen) {
        // The lambda captures screen, so each button keeps its own target, and the intent is
        // explicit, naming that class.
        findViewById(buttonId).setOnClickListener(v -> startActivity(new Intent(this, screen)));
    }
}
