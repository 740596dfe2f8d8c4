package playlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mettaniadev.ralvolin.djlengkap2023.R;

import java.util.List;

import actions.ActivityCallback;
import audio.SongFactory;
import playstate.PlaybackStatus;

/**
 * The list of a player's songs: each row shows its title and, for the playing song, its progress.
 * A tapped row calls the static callback with its position.
 */
public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.SongRow> {

    // Each Music screen sets this in onCreate, so the screen created last receives the taps.
    public static ActivityCallback callback;

    private final List<SongFactory> playlist;
    private PlaybackStatus status;

    public PlaylistAdapter(List<SongFactory> playlist) {
        this.playlist = playlist;
    }

    /** Shows the status's song as playing; the row that played before loses its progress. */
    public void setStatus(PlaybackStatus status) {
        int before = this.status == null ? -1 : playlist.indexOf(this.status.song);
        int now = playlist.indexOf(status.song);
        this.status = status;
        if (before != -1 && before != now) {
            notifyItemChanged(before);
        }
        notifyItemChanged(now);
    }

    @Override
    public SongRow onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SongRow(LayoutInflater.from(parent.getContext()).inflate(R.layout.playlist_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SongRow row, int position) {
        SongFactory song = playlist.get(position);
        boolean playing = status != null && status.song == song;
        row.title.setText(song.title);
        row.progress.setMax(playing ? status.duration : 1);
        row.progress.setProgress(playing ? status.position : 0);
    }

    @Override
    public int getItemCount() {
        return playlist.size();
    }

    static class SongRow extends RecyclerView.ViewHolder {
        final TextView title;
        final ProgressBar progress;

        SongRow(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            progress = view.findViewById(R.id.progress);
            view.setOnClickListener(v -> callback.onSongClick(getBindingAdapterPosition()));
        }
    }
}
