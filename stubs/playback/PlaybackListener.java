/*
 * Replacement for the JcPlayer library's listener (the library is served by no registry here):
 * what the player view tells the screen that listens to it.
 */
package playback;

import playstate.PlaybackStatus;

public interface PlaybackListener {

    void onPrepared(PlaybackStatus status);

    void onPaused(PlaybackStatus status);

    void onContinued(PlaybackStatus status);

    void onPlaying(PlaybackStatus status);

    void onTimeChanged(PlaybackStatus status);

    void onCompleted(PlaybackStatus status);

    void onStopped();

    void onError(Exception e);
}
