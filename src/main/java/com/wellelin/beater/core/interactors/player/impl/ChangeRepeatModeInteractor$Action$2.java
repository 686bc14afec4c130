package com.wellelin.beater.core.interactors.player.impl;

class ChangeRepeatModeInteractor$Action$2 implements Runnable {
    final ChangeRepeatModeInteractor$Action action;

    ChangeRepeatModeInteractor$Action$2(ChangeRepeatModeInteractor$Action action) {
        this.action = action;
    }

    @Override
    public void run() {
        // Runs on the UI thread, reaching the callback through the action's package-private field.
        action.callback.onRepeatOne();
    }
}
