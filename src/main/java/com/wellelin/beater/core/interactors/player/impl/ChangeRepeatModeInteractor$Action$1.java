package com.wellelin.beater.core.interactors.player.impl;

class ChangeRepeatModeInteractor$Action$1 implements Runnable {
    final ChangeRepeatModeInteractor$Action action;

    ChangeRepeatModeInteractor$Action$1(ChangeRepeatModeInteractor$Action action) {
        this.action = action;
    }

    @Override
    public void run() {
        // Runs on the UI thread, reaching the callback through the action's package-private field.
        action.callback.onRepeatAll();
    }
}
