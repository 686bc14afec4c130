/*
 * A task that appends the held tracks to the playing queue when an executor runs it.
 */
package com.wellelin.beater.core.interactors.playlists.impl;

import com.wellelin.beater.utils.IPlayingQueue;

import java.util.Collection;

class AddTracksToQueueImpl$Interaction implements Runnable {
	private final IPlayingQueue playingQueue;
	private final Collection tracks;

	public AddTracksToQueueImpl$Interaction(IPlayingQueue playingQueue, Collection tracks) {
		this.playingQueue = playingQueue;
		// Holds the caller's collection itself, so edits made before run are what the queue
		// receives.
		this.tracks = tracks;
	}

	@Override
	public void run() {
		playingQueue.addTracks(tracks);
	}
}
