package com.wellelin.beater.core.interactors.player.impl;

import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.executor.UIThread;

import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Binding Binding} implementation which uses JIT Bindings.
 */
public final class StopPlaybackInteractor$$InjectAdapter extends Binding<StopPlaybackInteractor> implements Provider<StopPlaybackInteractor> {
  private Binding<IExecutor> executorBinding;
  private Binding<UIThread> uiThreadBinding;

  /**
   * Creates the binding for {@link com.wellelin.beater.core.interactors.player.impl.StopPlaybackInteractor StopPlaybackInteractor}.
   */
  public StopPlaybackInteractor$$InjectAdapter() {
    // False marks the binding as not a singleton, so every get builds a fresh interactor.
    super("com.wellelin.beater.core.interactors.player.impl.StopPlaybackInteractor", "members/com.wellelin.beater.core.interactors.player.impl.StopPlaybackInteractor", false, StopPlaybackInteractor.class);
  }

  /**
   * Requests the bindings for the constructor's dependencies.
   */
  @Override
  public void attach(Linker linker) {
    // Both bindings are resolved here. Until attach runs, these fields stay null and newInstance
    // cannot build anything.
    executorBinding = (Binding<IExecutor>) linker.requestBinding("com.wellelin.beater.core.executor.IExecutor", StopPlaybackInteractor.class, getClass().getClassLoader());
    uiThreadBinding = (Binding<UIThread>) linker.requestBinding("com.wellelin.beater.core.executor.UIThread", StopPlaybackInteractor.class, getClass().getClassLoader());
  }

  /**
   * Returns the fully injected instance.
   */
  @Override
  public StopPlaybackInteractor get() {
    return newInstance();
  }

  /**
   * Returns a new instance of {@link com.wellelin.beater.core.interactors.player.impl.StopPlaybackInteractor StopPlaybackInteractor}
   * built from the bound dependencies.
   */
  public StopPlaybackInteractor newInstance() {
    // Each call asks both bindings again and passes whatever they supply at that moment.
    return new StopPlaybackInteractor(executorBinding.get(), uiThreadBinding.get());
  }

}
