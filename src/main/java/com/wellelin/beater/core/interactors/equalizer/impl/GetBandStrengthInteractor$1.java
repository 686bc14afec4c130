package com.wellelin.beater.core.interactors.equalizer.impl;

class GetBandStrengthInteractor$1 implements Runnable {
    final GetBandStrengthInteractor interactor;
    final int strength;

     GetBandStrengthInteractor$1(final GetBandStrengthInteractor interactor, final int strength) {
        this.interactor = interactor;
        this.strength = strength;
    }

    @Override public void run() {
        // The callback is looked up when this runs, not when it was posted.
        interactor.callback.onStrength(strength);
    }
}
