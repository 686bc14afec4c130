package com.wellelin.beater.core.interactors.player.impl;

import com.wellelin.beater.core.dao.IPlaylistDao;
import com.wellelin.beater.core.executor.IExecutor;

import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * A binding of {@link GoToNextTrackInteractor}s constructor parameters for dependency injection.
 */
public final class GoToNextTrackInteractor$$InjectAdapter extends Binding<GoToNextTrackInteractor> implements Provider<GoToNextTrackInteractor> {
  private Binding<IExecutor> executorBinding;
  private Binding<IPlaylistDao> playlistDaoBinding;

  public GoToNextTrackInteractor$$InjectAdapter() {
    // The false flag marks this binding as not a singleton, so each get() constructs a new
    // interactor.
    super("com.wellelin.beater.core.interactors.player.impl.GoToNextTrackInteractor", "members/com.wellelin.beater.core.interactors.player.impl.GoToNextTrackInteractor", false, GoToNextTrackInteractor.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // These keys must match the fully qualified names of the bound types. attach must complete
    // before get() is used, otherwise the bindings are null.
    executorBinding = (Binding<IExecutor>) linker.requestBinding("com.wellelin.beater.core.executor.IExecutor", GoToNextTrackInteractor.class, getClass().getClassLoader());
    playlistDaoBinding = (Binding<IPlaylistDao>) linker.requestBinding("com.wellelin.beater.core.dao.IPlaylistDao", GoToNextTrackInteractor.class, getClass().getClassLoader());
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for {@code Provider<N>}.
   */
  @Override
  public GoToNextTrackInteractor get() {
    return newInstance();
  }

  public GoToNextTrackInteractor newInstance() {
    // Arguments are passed in the constructor's order: executor, then playlistDao.
    return new GoToNextTrackInteractor(executorBinding.get(), playlistDaoBinding.get());
  }
}
