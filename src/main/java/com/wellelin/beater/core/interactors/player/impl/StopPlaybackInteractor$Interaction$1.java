package com.wellelin.beater.core.interactors.player.impl;

class StopPlaybackInteractor$Interaction$1 implements Runnable {

	final StopPlaybackInteractor$Interaction interaction;

	StopPlaybackInteractor$Interaction$1(StopPlaybackInteractor$Interaction interaction) {
		super();
		this.interaction = interaction;
	}

	@Override
	public void run() {
		// Runs on the UI thread after playbackService.stop() has returned.
		this.interaction.callback.onStopped();
	}
}
