package com.wellelin.beater.core.interactors.player.impl;

import com.wellelin.beater.core.dao.IPlaylistDao;
import com.wellelin.beater.core.executor.IExecutor;

import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * A binding of {@link GoToPreviousTrackInteractor}s constructor parameters for dependency injection.
 */
public final class GoToPreviousTrackInteractor$$InjectAdapter extends Binding<GoToPreviousTrackInteractor> implements Provider<GoToPreviousTrackInteractor> {
  private Binding<IExecutor> executorBinding;
  private Binding<IPlaylistDao> playlistDaoBinding;

  public GoToPreviousTrackInteractor$$InjectAdapter() {
    // The third argument false marks the binding as non-singleton, so every get() returns a newly
    // constructed interactor.
    super("com.wellelin.beater.core.interactors.player.impl.GoToPreviousTrackInteractor", "members/com.wellelin.beater.core.interactors.player.impl.GoToPreviousTrackInteractor", false, GoToPreviousTrackInteractor.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The keys must be the exact fully qualified type names. attach has to run before get(), or
    // these fields remain null.
    executorBinding = (Binding<IExecutor>) linker.requestBinding("com.wellelin.beater.core.executor.IExecutor", GoToPreviousTrackInteractor.class, getClass().getClassLoader());
    playlistDaoBinding = (Binding<IPlaylistDao>) linker.requestBinding("com.wellelin.beater.core.dao.IPlaylistDao", GoToPreviousTrackInteractor.class, getClass().getClassLoader());
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for {@code Provider<N>}.
   */
  @Override
  public GoToPreviousTrackInteractor get() {
    return newInstance();
  }

  public GoToPreviousTrackInteractor newInstance() {
    // Arguments follow the constructor's order: executor first, playlistDao second.
    return new GoToPreviousTrackInteractor(executorBinding.get(), playlistDaoBinding.get());
  }
}
