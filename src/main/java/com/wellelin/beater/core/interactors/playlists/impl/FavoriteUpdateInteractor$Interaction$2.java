package com.wellelin.beater.core.interactors.playlists.impl;

/**
 * Posted to the UI thread so that onFavoriteRemoved runs there, not on the worker.
 */
class FavoriteUpdateInteractor$Interaction$2 implements Runnable {
	final FavoriteUpdateInteractor$Interaction interaction;

	FavoriteUpdateInteractor$Interaction$2(FavoriteUpdateInteractor$Interaction interaction) {
		this.interaction = interaction;
	}

	@Override
	public void run() {
		interaction.callback.onFavoriteRemoved();
	}
}
