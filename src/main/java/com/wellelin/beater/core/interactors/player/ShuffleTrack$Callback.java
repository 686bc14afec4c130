package com.wellelin.beater.core.interactors.player;

/**
 * Interface definition of a callback to be invoked with the shuffle mode of the queue.
 */
public interface ShuffleTrack$Callback {

    /**
     * Shuffle mode is on.
     */
    void onShuffleOn();

    /**
     * Shuffle mode is off.
     */
    void onShuffleOff();
}
