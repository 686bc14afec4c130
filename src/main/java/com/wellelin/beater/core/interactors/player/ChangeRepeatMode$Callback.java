package com.wellelin.beater.core.interactors.player;

/**
 * Interface definition for a callback to be invoked with the repeat mode of the queue.
 */
public interface ChangeRepeatMode$Callback {
    /**
     * Repeat is on for the whole queue.
     */
    void onRepeatAll();

    /**
     * Repeat is on for the current track.
     */
    void onRepeatOne();

    /**
     * Repeat is turned off.
     */
    void onRepeatOff();

}
