package com.wellelin.beater.core.interactors.playlists.impl;

import java.util.Collection;

/**
 * Reaches the DAO through the owning impl when it runs, instead of holding its own reference.
 */
class AddTracksToPlaylistImpl$1 implements Runnable {
	final AddTracksToPlaylistImpl impl;
	final String playlistName;
	final Collection tracks;

	AddTracksToPlaylistImpl$1(AddTracksToPlaylistImpl impl, String playlistName, Collection tracks) {
		this.impl = impl;
		this.playlistName = playlistName;
		this.tracks = tracks;
	}

	@Override
	public void run() {
		impl.playlistDao.addTracksToPlaylist(playlistName, tracks);
	}
}
