package com.wellelin.beater.core.interactors.player.impl;

/**
 * Posted on the UI thread for NORMAL_OFF mode; reports repeat off.
 */
class GetRepeatModeInteractor$Interaction$1 implements Runnable {

    final GetRepeatModeInteractor$Interaction interaction;

    @Override
    public void run() {
        interaction.callback.onRepeatOff();
    }

    GetRepeatModeInteractor$Interaction$1(GetRepeatModeInteractor$Interaction interaction) {
        this.interaction = interaction;
    }
}
