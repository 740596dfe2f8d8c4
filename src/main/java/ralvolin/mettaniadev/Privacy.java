package ralvolin.mettaniadev;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mettaniadev.ralvolin.djlengkap2023.R;

/**
 * Shows the privacy text, opened from the album screens' menu.
 */
public class Privacy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
    }
}
