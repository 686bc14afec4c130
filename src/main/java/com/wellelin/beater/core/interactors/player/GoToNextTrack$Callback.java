package com.wellelin.beater.core.interactors.player;

import com.wellelin.beater.core.interactors.player.model.TrackInfos;

/**
 * Interface definition of a callback to be invoked when the playing move on the next track or
 * if there is no next track.
 */
public interface GoToNextTrack$Callback {
    /**
     * Callback called when the playing moves to the next track in the queue.
     *
     * @param nextTrack the next track in the playing queue.
     */
    void onNextTrack(TrackInfos nextTrack);

    /**
     * Callback called when there is no next track in the playing queue.
     */
    void onNoNextTrack();
}
