package actions;

import android.app.Activity;

import com.example.jean.jcplayer.view.JcPlayerView;
import com.mettaniadev.ralvolin.djlengkap2023.R;

/**
 * The playlist's click callback: plays the tapped row's song on its activity's player view.
 */
public class ActivityCallback {

    public final Activity activity;

    public ActivityCallback(Activity activity) {
        this.activity = activity;
    }

    public void onSongClick(int position) {
        JcPlayerView player = activity.findViewById(R.id.jcplayer);
        player.playAudio(player.getMyPlaylist().get(position));
    }
}
