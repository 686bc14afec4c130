package com.wellelin.beater.core.interactors.player.impl;

class GetAutomixStateInteractor$Action$1 implements Runnable {
    final GetAutomixStateInteractor$Action action;

    GetAutomixStateInteractor$Action$1(GetAutomixStateInteractor$Action action) {
        this.action = action;
    }

    @Override
    public void run() {
        // Posted for the disabled state; here $1 means disabled and $2 enabled.
        action.callback.onAutomixDisabled();
    }
}
