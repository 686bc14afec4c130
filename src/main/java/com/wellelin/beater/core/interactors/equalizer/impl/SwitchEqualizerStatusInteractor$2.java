package com.wellelin.beater.core.interactors.equalizer.impl;

class SwitchEqualizerStatusInteractor$2 implements Runnable {
    final SwitchEqualizerStatusInteractor interactor;

     SwitchEqualizerStatusInteractor$2(final SwitchEqualizerStatusInteractor interactor) {
        this.interactor = interactor;
    }

    @Override public void run() {
        // Posted when enabled was false; reads callback only at run time.
        interactor.callback.onDisabled();
    }
}
