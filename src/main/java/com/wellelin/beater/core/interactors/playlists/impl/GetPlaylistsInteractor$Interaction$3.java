package com.wellelin.beater.core.interactors.playlists.impl;

import java.util.List;

/**
 * Runs on the UI thread and hands the already-copied PlaylistInfo list to onPlaylistsLoaded.
 */
class GetPlaylistsInteractor$Interaction$3 implements Runnable {
	final GetPlaylistsInteractor$Interaction interaction;
	final List playlists;

	GetPlaylistsInteractor$Interaction$3(GetPlaylistsInteractor$Interaction interaction, List playlists) {
		this.interaction = interaction;
		this.playlists = playlists;
	}

	@Override
	public void run() {
		interaction.callback.onPlaylistsLoaded(playlists);
	}
}
