/*
 * Lets the Dagger object graph build ChangeRepeatModeInteractor instances. The linker calls attach
 * first, which looks up the bindings for IExecutor and UIThread by their key strings. Each later
 * get asks those bindings for values and passes them to the interactor's injectable constructor,
 * so get relies on attach having already filled both binding fields.
 */
package com.wellelin.beater.core.interactors.player.impl;

import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.executor.UIThread;

import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * A {@code Binding<ChangeRepeatModeInteractor>} implementation which builds
 * ChangeRepeatModeInteractor through its injectable constructor.
 */
public final class ChangeRepeatModeInteractor$$InjectAdapter extends Binding<ChangeRepeatModeInteractor> implements Provider<ChangeRepeatModeInteractor> {
    private Binding<IExecutor> executorBinding;
    private Binding<UIThread> uiThreadBinding;

    public ChangeRepeatModeInteractor$$InjectAdapter() {
        // Registers the provide key and the members key for the interactor; false marks the
        // binding as not a singleton, so every get builds a new instance.
        super("com.wellelin.beater.core.interactors.player.impl.ChangeRepeatModeInteractor", "members/com.wellelin.beater.core.interactors.player.impl.ChangeRepeatModeInteractor", false, com.wellelin.beater.core.interactors.player.impl.ChangeRepeatModeInteractor.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        executorBinding = (Binding<IExecutor>) linker.requestBinding("com.wellelin.beater.core.executor.IExecutor", com.wellelin.beater.core.interactors.player.impl.ChangeRepeatModeInteractor.class, getClass().getClassLoader());
        uiThreadBinding = (Binding<UIThread>) linker.requestBinding("com.wellelin.beater.core.executor.UIThread", com.wellelin.beater.core.interactors.player.impl.ChangeRepeatModeInteractor.class, getClass().getClassLoader());
    }

    @Override
    public ChangeRepeatModeInteractor get() {
        // Each call asks the executor and UI thread bindings for their values afresh and passes
        // them in constructor order, executor first.
        return new ChangeRepeatModeInteractor(executorBinding.get(), uiThreadBinding.get());
    }
}
