package com.wellelin.beater.core.interactors.playlists.impl;

/**
 * Posted to the UI thread so that onFavoriteAdded runs there, not on the worker.
 */
class FavoriteUpdateInteractor$Interaction$1 implements Runnable {
	final FavoriteUpdateInteractor$Interaction interaction;

	FavoriteUpdateInteractor$Interaction$1(FavoriteUpdateInteractor$Interaction interaction) {
		this.interaction = interaction;
	}

	@Override
	public void run() {
		interaction.callback.onFavoriteAdded();
	}
}
