/*
 * Gives Dagger's Linker a way to build AddTracksToPlaylistImpl. attach resolves the executor and
 * playlist DAO bindings by key, and get pulls a value from each and calls the constructor. Calling
 * get before attach would dereference null binding fields.
 */
package com.wellelin.beater.core.interactors.playlists.impl;

import com.wellelin.beater.core.dao.IPlaylistDao;
import com.wellelin.beater.core.executor.IExecutor;

import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class AddTracksToPlaylistImpl$$InjectAdapter extends Binding<AddTracksToPlaylistImpl> implements Provider<AddTracksToPlaylistImpl> {
  private Binding<IExecutor> executorBinding;
  private Binding<IPlaylistDao> playlistDaoBinding;

  public AddTracksToPlaylistImpl$$InjectAdapter() {
    // Marked NOT_SINGLETON, so each get returns a new instance.
    super("com.wellelin.beater.core.interactors.playlists.impl.AddTracksToPlaylistImpl", "members/com.wellelin.beater.core.interactors.playlists.impl.AddTracksToPlaylistImpl", NOT_SINGLETON, AddTracksToPlaylistImpl.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // Each request names this class as the one that needs the dependency.
    executorBinding = (Binding<IExecutor>) linker.requestBinding("com.wellelin.beater.core.executor.IExecutor", AddTracksToPlaylistImpl.class, getClass().getClassLoader());
    playlistDaoBinding = (Binding<IPlaylistDao>) linker.requestBinding("com.wellelin.beater.core.dao.IPlaylistDao", AddTracksToPlaylistImpl.class, getClass().getClassLoader());
  }

  @Override
  public AddTracksToPlaylistImpl get() {
    // Dependencies are fetched on each call, in constructor order.
    return new AddTracksToPlaylistImpl(executorBinding.get(), playlistDaoBinding.get());
  }
}
