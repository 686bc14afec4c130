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

    /**
     * Private, so the posted Runnables reach it only through notifyEnabled and notifyDisabled.
     */
    private GetEqualizerStatus$Callback callback;

    @Inject
    public GetEqualizerStatusInteractor(IExecutor executor, UIThread uiThread) {
        this.executor = executor;
        this.uiThread = uiThread;
    }

    @Override
    public void execute() {
        EQEngine engine = SoundFxEngineManager.getEqEngine();
        // The state is read once here; the posted Runnable only relays which branch was taken, so
        // a later engine change is not reflected.
        if(engine.getEnabled()) {
            uiThread.post(GetEqualizerStatusInteractor$$Lambda$1.create(this));
        } else {
            uiThread.post(GetEqualizerStatusInteractor$$Lambda$2.create(this));
        }
    }

    /**
     * Package-private so the posted Runnables in this package can reach the private callback.
     */
    final void notifyEnabled() {
        callback.onEnabled();
    }

    final void notifyDisabled() {
        callback.onDisabled();
    }

}
