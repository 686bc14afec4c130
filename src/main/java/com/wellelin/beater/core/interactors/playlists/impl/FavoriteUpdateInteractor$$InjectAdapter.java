/*
 * Builds FavoriteUpdateInteractor for Dagger's Linker from four dependencies: an executor, a
 * UIThread, the playlist DAO and the playing queue. attach requests the four bindings by type key.
 * get then reads one value from each and passes them in constructor order. get assumes attach ran
 * first; otherwise it dereferences null fields.
 */
package com.wellelin.beater.core.interactors.playlists.impl;

import com.wellelin.beater.core.dao.IPlaylistDao;
import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.utils.IPlayingQueue;

import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class FavoriteUpdateInteractor$$InjectAdapter extends Binding<FavoriteUpdateInteractor> implements Provider<FavoriteUpdateInteractor> {
  private Binding<IExecutor> executorBinding;
  private Binding<UIThread> uiThreadBinding;
  private Binding<IPlaylistDao> playlistDaoBinding;
  private Binding<IPlayingQueue> playingQueueBinding;

  public FavoriteUpdateInteractor$$InjectAdapter() {
    // NOT_SINGLETON means every get builds a new interactor, and each dependency it receives comes
    // from that dependency's own binding.
    super("com.wellelin.beater.core.interactors.playlists.impl.FavoriteUpdateInteractor", "members/com.wellelin.beater.core.interactors.playlists.impl.FavoriteUpdateInteractor", NOT_SINGLETON, FavoriteUpdateInteractor.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    executorBinding = (Binding<IExecutor>) linker.requestBinding("com.wellelin.beater.core.executor.IExecutor", FavoriteUpdateInteractor.class, getClass().getClassLoader());
    // UIThread is requested like any other dependency; the interactor uses it to post callbacks.
    uiThreadBinding = (Binding<UIThread>) linker.requestBinding("com.wellelin.beater.core.executor.UIThread", FavoriteUpdateInteractor.class, getClass().getClassLoader());
    playlistDaoBinding = (Binding<IPlaylistDao>) linker.requestBinding("com.wellelin.beater.core.dao.IPlaylistDao", FavoriteUpdateInteractor.class, getClass().getClassLoader());
    playingQueueBinding = (Binding<IPlayingQueue>) linker.requestBinding("com.wellelin.beater.utils.IPlayingQueue", FavoriteUpdateInteractor.class, getClass().getClassLoader());
  }

  @Override
  public FavoriteUpdateInteractor get() {
    // Order must match the constructor: executor, uiThread, playlistDao, playingQueue.
    return new FavoriteUpdateInteractor(executorBinding.get(), uiThreadBinding.get(), playlistDaoBinding.get(), playingQueueBinding.get());
  }
}
