package com.wellelin.beater.core.interactors.player.impl;

class ToggleAutomixInteractor$Interaction$1 implements Runnable {

	final ToggleAutomixInteractor$Interaction interaction;

	ToggleAutomixInteractor$Interaction$1(ToggleAutomixInteractor$Interaction interaction) {
		super();
		this.interaction = interaction;
	}

	@Override
	public void run() {
		// Posted when isAutomixOn() returned false after dispatchUpdate.
		this.interaction.callback.onAutomixOff();
	}
}
