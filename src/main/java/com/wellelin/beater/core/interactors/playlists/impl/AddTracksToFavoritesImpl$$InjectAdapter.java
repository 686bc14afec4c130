/*
 * Lets Dagger's runtime Linker build AddTracksToFavoritesImpl. attach looks up the bindings for
 * the executor and the playlist DAO, and get asks each binding for a value and passes both to the
 * constructor. attach must run before get, because the two binding fields stay null until then.
 */
package com.wellelin.beater.core.interactors.playlists.impl;

import com.wellelin.beater.core.dao.IPlaylistDao;
import com.wellelin.beater.core.executor.IExecutor;

import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class AddTracksToFavoritesImpl$$InjectAdapter extends Binding<AddTracksToFavoritesImpl> implements Provider<AddTracksToFavoritesImpl> {
  private Binding<IExecutor> executorBinding;
  private Binding<IPlaylistDao> playlistDaoBinding;

  public AddTracksToFavoritesImpl$$InjectAdapter() {
    // NOT_SINGLETON means each get call builds a fresh instance rather than reusing one.
    super("com.wellelin.beater.core.interactors.playlists.impl.AddTracksToFavoritesImpl", "members/com.wellelin.beater.core.interactors.playlists.impl.AddTracksToFavoritesImpl", NOT_SINGLETON, AddTracksToFavoritesImpl.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    executorBinding = (Binding<IExecutor>) linker.requestBinding("com.wellelin.beater.core.executor.IExecutor", AddTracksToFavoritesImpl.class, getClass().getClassLoader());
    playlistDaoBinding = (Binding<IPlaylistDao>) linker.requestBinding("com.wellelin.beater.core.dao.IPlaylistDao", AddTracksToFavoritesImpl.class, getClass().getClassLoader());
  }

  @Override
  public AddTracksToFavoritesImpl get() {
    // Argument order matches the constructor: executor first, then DAO.
    return new AddTracksToFavoritesImpl(executorBinding.get(), playlistDaoBinding.get());
  }
}
