package com.wellelin.beater.core.interactors.player.impl;

class ToggleAutomixInteractor$Interaction$2 implements Runnable {

	final ToggleAutomixInteractor$Interaction interaction;

	ToggleAutomixInteractor$Interaction$2(ToggleAutomixInteractor$Interaction interaction) {
		super();
		this.interaction = interaction;
	}

	@Override
	public void run() {
		// Posted when isAutomixOn() returned true after dispatchUpdate.
		this.interaction.callback.onAutomixOn();
	}
}
