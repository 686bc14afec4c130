package com.wellelin.beater.core.interactors.mediastore.impl;

import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * A binding that creates instances of a class with potential members that are assigned
 * after the instance is created.
 */
public final class GetPlaylistTracks$$InjectAdapter extends Binding<com.wellelin.beater.core.interactors.mediastore.impl.GetPlaylistTracks> implements Provider<com.wellelin.beater.core.interactors.mediastore.impl.GetPlaylistTracks> {
  /**
   * Both bindings are set by attach(Linker). create() dereferences them, so it must only run after
   * linking.
   */
  private Binding<com.wellelin.beater.core.executor.IExecutor> executorBinding;
  private Binding<com.wellelin.beater.core.dao.IPlaylistDao> playlistDaoBinding;

  /**
   * Delegates to create(), so every call returns a new GetPlaylistTracks and nothing is cached
   * here.
   */
  @Override
  public com.wellelin.beater.core.interactors.mediastore.impl.GetPlaylistTracks get() {
    return create();
  }

  public GetPlaylistTracks$$InjectAdapter() {
    super("com.wellelin.beater.core.interactors.mediastore.impl.GetPlaylistTracks", "members/com.wellelin.beater.core.interactors.mediastore.impl.GetPlaylistTracks", false, com.wellelin.beater.core.interactors.mediastore.impl.GetPlaylistTracks.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependencies (described in the {@link #create}
   * method).
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each dependency is looked up by its fully qualified interface name, with GetPlaylistTracks
    // as the requesting class and this adapter's class loader.
    executorBinding = (Binding<com.wellelin.beater.core.executor.IExecutor>) linker.requestBinding("com.wellelin.beater.core.executor.IExecutor", com.wellelin.beater.core.interactors.mediastore.impl.GetPlaylistTracks.class, getClass().getClassLoader());
    playlistDaoBinding = (Binding<com.wellelin.beater.core.dao.IPlaylistDao>) linker.requestBinding("com.wellelin.beater.core.dao.IPlaylistDao", com.wellelin.beater.core.interactors.mediastore.impl.GetPlaylistTracks.class, getClass().getClassLoader());
  }

  /**
   * Used internally to get the value of {@code GetPlaylistTracks}.
   * Injectable constructor and injectable members of {@code GetPlaylistTracks}
   * are used to compute dependencies of {@code GetPlaylistTracks}, which
   * is a set of bindings that also includes transitive dependencies.
   */
  public com.wellelin.beater.core.interactors.mediastore.impl.GetPlaylistTracks create() {
    // Argument order must match the GetPlaylistTracks constructor: executor first, then playlist
    // DAO.
    return new com.wellelin.beater.core.interactors.mediastore.impl.GetPlaylistTracks(executorBinding.get(), playlistDaoBinding.get());
  }
}
