/*
 * Reads whether the shared equalizer engine is enabled and reports the answer to a callback
 * through UIThread.post. execute() queries SoundFxEngineManager's EQEngine on the calling thread,
 * then posts either a NotifyEnabled or a NotifyDisabled Runnable. When that Runnable runs, it
 * calls notifyEnabled() or notifyDisabled(), which forward to the callback field.
 */
package com.wellelin.beater.core.interactors.equalizer.impl;

import com.wellelin.beater.core.effects.EQEngine;
import com.wellelin.beater.core.effects.SoundFxEngineManager;
import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.interactors.Interactor;
import com.wellelin.beater.core.interactors.equalizer.GetEqualizerStatus;
import com.wellelin.beater.core.interactors.equalizer.GetEqualizerStatus$Callback;

import javax.inject.Inject;

public class GetEqualizerStatusInteractor implements Interactor, GetEqualizerStatus {

    @Inject
    protected IExecutor executor;
    @Inject
    protected UIThread uiThread;

    private GetEqualizerStatus$Callback callback;

    @Inject
    public GetEqualizerStatusInteractor(IExecutor executor, UIThread uiThread) {
        this.executor = executor;
        this.uiThread = uiThread;
    }

    @Override
    public void execute() {
        // The engine is looked up on every call, so each execute() reports the state at that
        // moment.
        EQEngine engine = SoundFxEngineManager.getEqEngine();
        // Exactly one of the two Runnables is posted per call.
        if(engine.getEnabled()) {
            uiThread.post(NotifyEnabled.create(this));
        } else {
            uiThread.post(NotifyDisabled.create(this));
        }
    }

    /**
     * Runs on whichever thread runs the posted NotifyEnabled, not inside execute(). A null
     * callback at that moment throws a NullPointerException there.
     */
    final void notifyEnabled() {
        callback.onEnabled();
    }

    final void notifyDisabled() {
        callback.onDisabled();
    }

    /**
     * Holds the interactor instead of the callback, so the callback is read when the Runnable
     * runs, not when it is posted.
     */
    static final class NotifyEnabled implements Runnable {
        private final GetEqualizerStatusInteractor interactor;

        private NotifyEnabled(final GetEqualizerStatusInteractor interactor) {
            this.interactor = interactor;
        }

        /**
         * The declared return type is Runnable, so callers see only a Runnable to hand to
         * UIThread.post.
         */
        public static Runnable create(final GetEqualizerStatusInteractor interactor) {
            return new NotifyEnabled(interactor);
        }

        /**
         * Lambda expression implementing {@link java.lang.Runnable#run()}.
         */
        @Override public void run() {
            interactor.notifyEnabled();
        }
    }

    /**
     * Mirrors NotifyEnabled for the disabled case, routing through notifyDisabled().
     */
    static final class NotifyDisabled implements Runnable {
        private final GetEqualizerStatusInteractor interactor;

        private NotifyDisabled(final GetEqualizerStatusInteractor interactor) {
            this.interactor = interactor;
        }

        public static Runnable create(final GetEqualizerStatusInteractor interactor) {
            return new NotifyDisabled(interactor);
        }

        /**
         * Lambda expression implementing {@link java.lang.Runnable#run()}.
         */
        @Override public void run() {
            interactor.notifyDisabled();
        }
    }
}
