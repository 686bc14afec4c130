package com.wellelin.beater.core.interactors.player;

import com.wellelin.beater.core.model.TrackVO;

/**
 * Interface definition of a callback to be invoked when the track has been played.
 */
public interface PlayTrackAtPosition$Callback {
    /**
     * Callback called when the track object has been loaded and played.
     *
     * @param track Loaded Track Object
     */
    void onTrackPlayed(TrackVO track);
}
