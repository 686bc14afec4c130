package com.wellelin.beater.core.interactors.equalizer.impl;

/**
 * Posted when getEnabled returned false; holds only the interactor, so notifyDisabled reads the
 * callback when this runs.
 */
final class GetEqualizerStatusInteractor$$Lambda$2 implements Runnable {
    private final GetEqualizerStatusInteractor interactor;

    private GetEqualizerStatusInteractor$$Lambda$2(final GetEqualizerStatusInteractor interactor) {
        this.interactor = interactor;
    }

    public static Runnable create(final GetEqualizerStatusInteractor interactor) {
        return new GetEqualizerStatusInteractor$$Lambda$2(interactor);
    }

    /**
     * Lambda expression implementing {@link java.lang.Runnable#run()}.
     */
    @Override public void run() {
        interactor.notifyDisabled();
    }
}
