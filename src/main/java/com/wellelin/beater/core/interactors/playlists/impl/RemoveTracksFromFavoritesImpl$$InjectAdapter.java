/*
 * Lets Dagger's Linker create RemoveTracksFromFavoritesImpl. attach looks up the executor and
 * playlist DAO bindings by type key, and get takes a value from each and passes them to the
 * constructor. Until attach runs, both binding fields are null and get would fail.
 */
package com.wellelin.beater.core.interactors.playlists.impl;

import com.wellelin.beater.core.dao.IPlaylistDao;
import com.wellelin.beater.core.executor.IExecutor;

import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class RemoveTracksFromFavoritesImpl$$InjectAdapter extends Binding<RemoveTracksFromFavoritesImpl> implements Provider<RemoveTracksFromFavoritesImpl> {
  private Binding<IExecutor> executorBinding;
  private Binding<IPlaylistDao> playlistDaoBinding;

  public RemoveTracksFromFavoritesImpl$$InjectAdapter() {
    // NOT_SINGLETON means each get call returns a new instance.
    super("com.wellelin.beater.core.interactors.playlists.impl.RemoveTracksFromFavoritesImpl", "members/com.wellelin.beater.core.interactors.playlists.impl.RemoveTracksFromFavoritesImpl", NOT_SINGLETON, RemoveTracksFromFavoritesImpl.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    executorBinding = (Binding<IExecutor>) linker.requestBinding("com.wellelin.beater.core.executor.IExecutor", RemoveTracksFromFavoritesImpl.class, getClass().getClassLoader());
    // The DAO binding feeds the second constructor argument, after the executor.
    playlistDaoBinding = (Binding<IPlaylistDao>) linker.requestBinding("com.wellelin.beater.core.dao.IPlaylistDao", RemoveTracksFromFavoritesImpl.class, getClass().getClassLoader());
  }

  @Override
  public RemoveTracksFromFavoritesImpl get() {
    // Values are pulled from the bindings on every call.
    return new RemoveTracksFromFavoritesImpl(executorBinding.get(), playlistDaoBinding.get());
  }
}
