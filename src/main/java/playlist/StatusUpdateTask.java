package playlist;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.mettaniadev.ralvolin.djlengkap2023.R;

import playstate.PlaybackStatus;

/**
 * Hands a player status to the activity's playlist, which shows the playing song's progress.
 */
public class StatusUpdateTask implements Runnable {

    private final Activity activity;
    private final PlaybackStatus status;

    public StatusUpdateTask(Activity activity, PlaybackStatus status) {
        this.activity = activity;
        this.status = status;
    }

    @Override
    public void run() {
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        ((PlaylistAdapter) recyclerView.getAdapter()).setStatus(status);
    }
}
