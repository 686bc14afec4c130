/*
 * Toggles the favorite state of the track that is playing now and tells the caller which way it
 * went. execute reads the current track from the playing queue and asks the DAO whether it is a
 * favorite, then removes or adds it. Each path posts a matching runnable to the UI thread, and
 * that runnable calls onFavoriteRemoved or onFavoriteAdded. Each execute makes one DAO write and
 * one callback post.
 */
package com.wellelin.beater.core.interactors.playlists.impl;

import com.wellelin.beater.core.dao.IPlaylistDao;
import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.interactors.Interactor;
import com.wellelin.beater.core.interactors.playlists.FavoriteUpdate$Callback;
import com.wellelin.beater.core.model.TrackVO;
import com.wellelin.beater.utils.IPlayingQueue;

class FavoriteUpdateInteractor$Interaction implements Interactor {
	private final IPlaylistDao playlistDao;
	private final IPlayingQueue playingQueue;
	/**
	 * Read by the notify runnables when they run.
	 */
	final FavoriteUpdate$Callback callback;
	private final UIThread uiThread;

	public FavoriteUpdateInteractor$Interaction(IPlaylistDao playlistDao, IPlayingQueue playingQueue, FavoriteUpdate$Callback callback, UIThread uiThread) {
		this.playlistDao = playlistDao;
		this.playingQueue = playingQueue;
		this.callback = callback;
		this.uiThread = uiThread;
	}

	@Override
	public void execute() {
		TrackVO currentTrack = playingQueue.getCurrentTrack();
		// Example: a track already in favorites is removed, and a track not in favorites is added.
		if(playlistDao.isFavorite(currentTrack)) {
			removeFavorite(currentTrack);
		}else {
			addFavorite(currentTrack);
		}
	}

	private void addFavorite(TrackVO currentTrack) {
		// The DAO write comes before the post, so the callback runs after the favorites change.
		playlistDao.addFavorite(currentTrack);
		uiThread.post(new NotifyFavoriteAdded(this));
	}

	private void removeFavorite(TrackVO currentTrack) {
		playlistDao.removeFavorite(currentTrack);
		uiThread.post(new NotifyFavoriteRemoved(this));
	}

	/**
	 * Posted to the UI thread so that onFavoriteAdded runs there, not on the worker.
	 */
	static class NotifyFavoriteAdded implements Runnable {
		final FavoriteUpdateInteractor$Interaction interaction;

		NotifyFavoriteAdded(FavoriteUpdateInteractor$Interaction interaction) {
			this.interaction = interaction;
		}

		@Override
		public void run() {
			interaction.callback.onFavoriteAdded();
		}
	}

	/**
	 * Posted to the UI thread so that onFavoriteRemoved runs there, not on the worker.
	 */
	static class NotifyFavoriteRemoved implements Runnable {
		final FavoriteUpdateInteractor$Interaction interaction;

		NotifyFavoriteRemoved(FavoriteUpdateInteractor$Interaction interaction) {
			this.interaction = interaction;
		}

		@Override
		public void run() {
			interaction.callback.onFavoriteRemoved();
		}
	}
}
