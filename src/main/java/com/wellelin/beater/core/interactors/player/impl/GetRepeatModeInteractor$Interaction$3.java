package com.wellelin.beater.core.interactors.player.impl;

/**
 * Posted on the UI thread for REPEAT_ONE mode; reports repeat one.
 */
class GetRepeatModeInteractor$Interaction$3 implements Runnable {

    final GetRepeatModeInteractor$Interaction interaction;

    @Override
    public void run() {
        interaction.callback.onRepeatOne();
    }

    GetRepeatModeInteractor$Interaction$3(GetRepeatModeInteractor$Interaction interaction) {
        this.interaction = interaction;
    }
}
