/*
 * Loads the given tracks into a cleared queue, turns shuffle on and starts at the track given by
 * its unshuffled position. If the queue then reports shuffled, it moves between index 0 and that
 * track's shuffle slot and jumps to 0. Otherwise it jumps to the original position.
 */
package com.wellelin.beater.core.interactors.player.impl.tasks;

import com.wellelin.beater.utils.IPlayingQueue;

import java.util.Collection;

public class PrepareWithShuffle implements Runnable{
    private final IPlayingQueue playingQueue;
    private final Collection tracks;
    private final int position;

    public PrepareWithShuffle(IPlayingQueue playingQueue, Collection tracks, int position) {
        this.playingQueue = playingQueue;
        this.tracks = tracks;
        this.position = position;
    }

    @Override
    public void run() {
        playingQueue.clear();
            playingQueue.addTracks(tracks);
            int currentPosition = position;
            playingQueue.setShuffle(true);
            if (playingQueue.isShuffled()) {
                playingQueue.moveTrack(0, playingQueue.getShufflePosition(currentPosition));
                currentPosition = 0;
            }
            playingQueue.jumpTo(currentPosition);
    }
}
