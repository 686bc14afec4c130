package com.wellelin.beater.core.interactors.player.impl;

/**
 * Posted on the UI thread for REPEAT_ALL mode; reports repeat all.
 */
class GetRepeatModeInteractor$Interaction$2 implements Runnable {

    final GetRepeatModeInteractor$Interaction interaction;

    @Override
    public void run() {
        interaction.callback.onRepeatAll();
    }

    GetRepeatModeInteractor$Interaction$2(GetRepeatModeInteractor$Interaction interaction) {
        this.interaction = interaction;
    }
}
