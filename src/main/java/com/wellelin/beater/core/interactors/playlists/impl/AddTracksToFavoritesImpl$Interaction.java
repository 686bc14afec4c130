/*
 * A task that adds the held track list to favorites through the DAO when an executor runs it.
 */
package com.wellelin.beater.core.interactors.playlists.impl;

import com.wellelin.beater.core.dao.IPlaylistDao;

import java.util.List;

class AddTracksToFavoritesImpl$Interaction implements Runnable {
	private final IPlaylistDao playlistDao;
	private final List tracks;

	public AddTracksToFavoritesImpl$Interaction(IPlaylistDao playlistDao, List tracks) {
		this.playlistDao = playlistDao;
		// Keeps the caller's list reference, not a copy.
		this.tracks = tracks;
	}

	@Override
	public void run() {
		playlistDao.addFavorites(tracks);
	}
}
