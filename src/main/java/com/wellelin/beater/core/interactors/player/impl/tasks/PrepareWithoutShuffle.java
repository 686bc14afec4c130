/*
 * Replaces the queue's contents with the given tracks, switches shuffle off and jumps straight to
 * the given position. Unlike PrepareWithShuffle, it has no shuffle-slot step.
 */
package com.wellelin.beater.core.interactors.player.impl.tasks;

import com.wellelin.beater.utils.IPlayingQueue;

import java.util.Collection;

public class PrepareWithoutShuffle implements Runnable{
    private final IPlayingQueue playingQueue;
    private final Collection tracks;
    private final int position;

    public PrepareWithoutShuffle(IPlayingQueue playingQueue, Collection tracks, int position) {
        this.playingQueue = playingQueue;
        this.tracks = tracks;
        this.position = position;
    }

    @Override
    public void run() {
        playingQueue.clear();
        playingQueue.addTracks(tracks);
        playingQueue.setShuffle(false);
        playingQueue.jumpTo(position);
    }
}
