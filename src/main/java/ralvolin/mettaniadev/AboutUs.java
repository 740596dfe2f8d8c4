package ralvolin.mettaniadev;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mettaniadev.ralvolin.djlengkap2023.R;

/**
 * Shows the text about the app, opened from the album screens' menu.
 */
public class AboutUs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
