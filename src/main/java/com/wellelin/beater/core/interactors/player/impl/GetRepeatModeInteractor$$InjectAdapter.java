/*
 * Provides GetRepeatModeInteractor to the Dagger 1 graph. attach resolves the IExecutor and
 * UIThread bindings by interface name. get, which needs attach to have run, passes them to a new
 * interactor each call.
 */
package com.wellelin.beater.core.interactors.player.impl;

import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.executor.UIThread;

import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class GetRepeatModeInteractor$$InjectAdapter
        extends Binding<GetRepeatModeInteractor> implements Provider<GetRepeatModeInteractor> {
    private Binding<IExecutor> executorBinding;
    private Binding<UIThread>  uiThreadBinding;

    public GetRepeatModeInteractor$$InjectAdapter() {
        // The members key is split over two literals that join to the full class name. false marks
        // the binding as not a singleton.
        super("com.wellelin.beater.core.interactors.player.impl.GetRepeatModeInteractor",
                "members/com.wellelin.beater.core.interactors" + ".player.impl.GetRepeatModeInteractor",
                false,
                GetRepeatModeInteractor.class);
    }

    @Override
    public void attach(Linker linker) {
        executorBinding = (Binding<IExecutor>) linker.requestBinding("com.wellelin.beater.core.executor.IExecutor",
                GetRepeatModeInteractor.class,
                getClass().getClassLoader());
        // GetRepeatModeInteractor is named as the type requiring each binding.
        uiThreadBinding = (Binding<UIThread>) linker.requestBinding("com.wellelin.beater.core.executor.UIThread",
                GetRepeatModeInteractor.class,
                getClass().getClassLoader());
    }

    @Override
    public GetRepeatModeInteractor get() {
        // The executor goes first and the UI thread second, matching the constructor.
        return new GetRepeatModeInteractor(executorBinding.get(), uiThreadBinding.get());
    }
}
