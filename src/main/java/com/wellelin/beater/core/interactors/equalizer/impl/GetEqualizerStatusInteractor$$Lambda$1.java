package com.wellelin.beater.core.interactors.equalizer.impl;

/**
 * Posted when getEnabled returned true; holds only the interactor, so notifyEnabled reads the
 * callback when this runs.
 */
final class GetEqualizerStatusInteractor$$Lambda$1 implements Runnable {
    private final GetEqualizerStatusInteractor interactor;

    private GetEqualizerStatusInteractor$$Lambda$1(final GetEqualizerStatusInteractor interactor) {
        this.interactor = interactor;
    }

    public static Runnable create(final GetEqualizerStatusInteractor interactor) {
        return new GetEqualizerStatusInteractor$$Lambda$1(interactor);
    }

    /**
     * Lambda expression implementing {@link java.lang.Runnable#run()}.
     */
    @Override public void run() {
        interactor.notifyEnabled();
    }
}
