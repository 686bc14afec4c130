package com.wellelin.beater.core.interactors.player;

/**
 * Interface definition for a callback to be invoked to notify the progress of the current track.
 */
public interface GetPlayingProgress$Callback {
    /**
     * Called with the progress of the current track.
     *
     * @param progress Progress of the current track
     */
    void onProgress(long progress);
}
