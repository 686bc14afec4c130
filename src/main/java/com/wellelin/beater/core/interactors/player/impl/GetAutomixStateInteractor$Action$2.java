package com.wellelin.beater.core.interactors.player.impl;

class GetAutomixStateInteractor$Action$2 implements Runnable {
    final GetAutomixStateInteractor$Action action;

    GetAutomixStateInteractor$Action$2(GetAutomixStateInteractor$Action action) {
        this.action = action;
    }

    @Override
    public void run() {
        // Posted for the enabled state; runs on the UI thread.
        action.callback.onAutomixEnabled();
    }
}
