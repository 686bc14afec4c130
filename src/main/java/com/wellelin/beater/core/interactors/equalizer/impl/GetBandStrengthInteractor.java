/*
 * Reads one equalizer band's relative level from the shared EQEngine, converts it with
 * toBandIndex, and hands the result to a callback through UIThread.post. execute() does the engine
 * reads on the calling thread, and only the callback call happens inside the posted
 * NotifyStrength.
 */
package com.wellelin.beater.core.interactors.equalizer.impl;

import com.wellelin.beater.core.effects.EQEngine;
import com.wellelin.beater.core.effects.SoundFxEngineManager;
import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.interactors.Interactor;
import com.wellelin.beater.core.interactors.equalizer.GetBandStrength;
import com.wellelin.beater.core.interactors.equalizer.GetBandStrength$Callback;

import javax.inject.Inject;

public class GetBandStrengthInteractor implements Interactor, GetBandStrength {

    @Inject
    protected IExecutor executor;
    @Inject
    protected UIThread uiThread;

    /**
     * Package-private because NotifyStrength reads it when the Runnable runs, not
     * when it is posted.
     */
    GetBandStrength$Callback callback;
    private int band;

    @Inject
    public GetBandStrengthInteractor(IExecutor executor, UIThread uiThread) {
        this.executor = executor;
        this.uiThread = uiThread;
    }

    @Override
    public void execute() {
        EQEngine engine = SoundFxEngineManager.getEqEngine();
        // The callback receives the short returned by toBandIndex, widened to int, rather than the
        // raw relative level.
        final short bandIndex = engine.toBandIndex(engine.getRelativeBandLevel(band));
        uiThread.post(new NotifyStrength(this, bandIndex));
    }

    static class NotifyStrength implements Runnable {
        final GetBandStrengthInteractor interactor;
        /**
         * Captured when the Runnable is posted, so a later execute() call cannot change a
         * notification that is already queued.
         */
        final int strength;

         NotifyStrength(final GetBandStrengthInteractor interactor, final int strength) {
            this.interactor = interactor;
            this.strength = strength;
        }

        @Override public void run() {
            interactor.callback.onStrength(strength);
        }
    }
}
