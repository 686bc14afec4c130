package com.wellelin.beater.core.interactors.player;

/**
 * Interface definition for a callback to be invoked with the new playing status of the queue.
 */
public interface PlayButton$Callback {
    /**
     * Notify that the playback status has changed to 'playing'.
     */
    void onPlay();

    /**
     * Notify that the playback status has changed to 'paused'.
     */
    void onPause();

    /**
     * Notify that the action failed because there was no track ready to play.
     */
    void onNoTrack();
}
