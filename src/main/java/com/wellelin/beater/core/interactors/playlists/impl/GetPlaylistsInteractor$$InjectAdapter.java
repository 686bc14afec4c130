/*
 * Supplies GetPlaylistsInteractor to Dagger's Linker. attach requests bindings for the executor,
 * the UIThread and the playlist DAO, and get takes a value from each and calls the constructor
 * with them. get relies on attach having filled the three binding fields.
 */
package com.wellelin.beater.core.interactors.playlists.impl;

import com.wellelin.beater.core.dao.IPlaylistDao;
import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.executor.UIThread;

import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class GetPlaylistsInteractor$$InjectAdapter extends Binding<GetPlaylistsInteractor> implements Provider<GetPlaylistsInteractor> {
  private Binding<IExecutor> executorBinding;
  private Binding<UIThread> uiThreadBinding;
  private Binding<IPlaylistDao> playlistDaoBinding;

  public GetPlaylistsInteractor$$InjectAdapter() {
    // NOT_SINGLETON, so callers get a fresh interactor on each get.
    super("com.wellelin.beater.core.interactors.playlists.impl.GetPlaylistsInteractor", "members/com.wellelin.beater.core.interactors.playlists.impl.GetPlaylistsInteractor", NOT_SINGLETON, GetPlaylistsInteractor.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    executorBinding = (Binding<IExecutor>) linker.requestBinding("com.wellelin.beater.core.executor.IExecutor", GetPlaylistsInteractor.class, getClass().getClassLoader());
    // UIThread is resolved here so the interactor can later post results to it.
    uiThreadBinding = (Binding<UIThread>) linker.requestBinding("com.wellelin.beater.core.executor.UIThread", GetPlaylistsInteractor.class, getClass().getClassLoader());
    playlistDaoBinding = (Binding<IPlaylistDao>) linker.requestBinding("com.wellelin.beater.core.dao.IPlaylistDao", GetPlaylistsInteractor.class, getClass().getClassLoader());
  }

  @Override
  public GetPlaylistsInteractor get() {
    // Arguments follow constructor order: executor, uiThread, playlistDao.
    return new GetPlaylistsInteractor(executorBinding.get(), uiThreadBinding.get(), playlistDaoBinding.get());
  }
}
