package com.wellelin.beater.core.interactors.player;

/**
 * Interface representing a GetCurrentTrack use case.
 */
public interface GetCurrentTrack {

    /**
     * Get information about the current track of the playing queue.
     *
     * @param callback Callback to notify the result
     */
    void getCurrentTrack(GetCurrentTrack$Callback callback);
}
