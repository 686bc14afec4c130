package com.wellelin.beater.core.interactors.equalizer.impl;

class SwitchEqualizerStatusInteractor$1 implements Runnable {
    final SwitchEqualizerStatusInteractor interactor;

     SwitchEqualizerStatusInteractor$1(final SwitchEqualizerStatusInteractor interactor) {
        this.interactor = interactor;
    }

    @Override public void run() {
        // Posted when enabled was true; reads callback only at run time.
        interactor.callback.onEnabled();
    }
}
