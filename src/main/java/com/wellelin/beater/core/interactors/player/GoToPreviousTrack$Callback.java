package com.wellelin.beater.core.interactors.player;

import com.wellelin.beater.core.interactors.player.model.TrackInfos;

/**
 * Interface definition of a callback to be invoked when the playing move on the previous track or
 * if there is no previous track.
 */
public interface GoToPreviousTrack$Callback {
    /**
     * Callback called when the playing moves to the previous track in the queue.
     *
     * @param previousTrack the previous track in the playing queue.
     */
    void onPreviousTrack(TrackInfos previousTrack);

    /**
     * Callback called when there is no previous track in the playing queue.
     */
    void onNoPreviousTrack();
}
