package com.wellelin.beater.core.interactors.player;

/**
 * Interface definition of a callback to be invoked when the playing seek completed.
 */
public interface SeekToPlayingPosition$Callback {
    /**
     * Called when the seek operation of the playing queue is complete.
     */
    void onSeekCompleted();
}
