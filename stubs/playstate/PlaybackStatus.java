/*
 * Replacement for the JcPlayer library's playback status (the library is served by no registry
 * here): the song that plays, its duration and the position reached, in milliseconds.
 */
package playstate;

import audio.SongFactory;

public class PlaybackStatus {

    public final SongFactory song;
    public final int duration;
    public final int position;

    public PlaybackStatus(SongFactory song, int duration, int position) {
        this.song = song;
        this.duration = duration;
        this.position = position;
    }
}
