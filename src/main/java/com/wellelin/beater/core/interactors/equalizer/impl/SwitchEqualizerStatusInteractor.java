/*
 * Applies an enabled or disabled state to the shared equalizer engine, then reports that state to
 * a callback through UIThread.post. execute() first writes the flag through SoundFxEngineManager's
 * EQEngine, and only then posts NotifyEnabled or NotifyDisabled. Those Runnables read the callback
 * field at the moment they run.
 */
package com.wellelin.beater.core.interactors.equalizer.impl;

import com.wellelin.beater.core.effects.SoundFxEngineManager;
import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.interactors.Interactor;
import com.wellelin.beater.core.interactors.equalizer.SwitchEqualizerStatus;
import com.wellelin.beater.core.interactors.equalizer.SwitchEqualizerStatus$Callback;

import javax.inject.Inject;

public class SwitchEqualizerStatusInteractor implements Interactor, SwitchEqualizerStatus {

    @Inject
    protected IExecutor executor;
    @Inject
    protected UIThread uiThread;

    SwitchEqualizerStatus$Callback callback;
    /**
     * Chooses both the state written to the engine and which Runnable is posted.
     */
    private boolean enabled;

    @Inject
    public SwitchEqualizerStatusInteractor(IExecutor executor, UIThread uiThread) {
        this.executor = executor;
        this.uiThread = uiThread;
    }

    @Override
    public void execute() {
        SoundFxEngineManager.getEqEngine().setEnabled(this.enabled);
        // Branches on the requested flag rather than re-reading the engine, so the callback
        // reports what was asked for.
        if(this.enabled) {
            this.uiThread.post(new NotifyEnabled(this));
        } else {
            this.uiThread.post(new NotifyDisabled(this));
        }
    }

    static class NotifyEnabled implements Runnable {
        final SwitchEqualizerStatusInteractor interactor;

         NotifyEnabled(final SwitchEqualizerStatusInteractor interactor) {
            this.interactor = interactor;
        }

        @Override public void run() {
            // The callback is read at run time, so it must be non-null when the posted Runnable
            // runs.
            interactor.callback.onEnabled();
        }
    }

    static class NotifyDisabled implements Runnable {
        final SwitchEqualizerStatusInteractor interactor;

         NotifyDisabled(final SwitchEqualizerStatusInteractor interactor) {
            this.interactor = interactor;
        }

        @Override public void run() {
            interactor.callback.onDisabled();
        }
    }
}
