package com.wellelin.beater.core.interactors.playlists.impl;

/**
 * Runs on the UI thread and reports an empty playlist list through onNoPlaylists.
 */
class GetPlaylistsInteractor$Interaction$2 implements Runnable {
	final GetPlaylistsInteractor$Interaction interaction;

	GetPlaylistsInteractor$Interaction$2(GetPlaylistsInteractor$Interaction interaction) {
		this.interaction = interaction;
	}

	@Override
	public void run() {
		interaction.callback.onNoPlaylists();
	}
}
