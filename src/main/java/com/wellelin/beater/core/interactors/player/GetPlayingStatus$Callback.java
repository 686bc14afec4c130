package com.wellelin.beater.core.interactors.player;

/**
 * Interface definition for a callback to be invoked with the playing status of the queue.
 */
public interface GetPlayingStatus$Callback {
    /**
     * Notify that the Playback Service is currently playing.
     */
    void onPlaying();

    /**
     * Notify that the Playback Service is currently paused.
     */
    void onPaused();

    /**
     * Notify that the Playback Service is currently stopped.
     */
    void onStopped();
}
