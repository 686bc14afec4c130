package com.wellelin.beater.core.interactors.player;

import com.wellelin.beater.core.services.IPlaybackService;

/**
 * Interface representing a PlayTrackAtPosition use case.
 */
public interface PlayTrackAtPosition {

    /**
     * Load the track at the specified position in the queue and play it.
     *
     * @param playbackService Service containing the track information
     * @param position        Position of the track to play in the queue
     * @param callback        Callback to notify the result
     */
    void playTrackAtPosition(IPlaybackService playbackService, int position, PlayTrackAtPosition$Callback callback);
}
