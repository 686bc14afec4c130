package com.wellelin.beater.core.interactors.player;

import com.wellelin.beater.core.interactors.player.model.TrackInfos;

/**
 * Interface definition for a callback to be invoked when the current track of the queue is loaded.
 */
public interface GetCurrentTrack$Callback {
    /**
     * Called when the track object has been loaded.
     *
     * @param track Information about the track
     */
    void onTrackLoaded(TrackInfos track);
}
