/*
 * Supplies AddAlbumToPlaylist to the object graph by passing the linked AddAlbumToPlaylistImpl
 * instance to the module's provider method. The dependency is resolved only in attach, so linking
 * has to precede any get.
 */
package com.wellelin.beater.core.interactors.playlists.injection;

import com.wellelin.beater.core.interactors.playlists.AddAlbumToPlaylist;
import com.wellelin.beater.core.interactors.playlists.impl.AddAlbumToPlaylistImpl;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class PlaylistInteractorModule$$ModuleAdapter$ProvideAddAlbumToPlaylistProvidesAdapter extends ProvidesBinding<AddAlbumToPlaylist> implements Provider<AddAlbumToPlaylist> {
  /**
   * This is the module instance that getBindings passes to every adapter, and get calls its
   * provider method.
   */
  private final PlaylistInteractorModule module;
  /**
   * Null until attach, so get fails if it is called before linking.
   */
  private Binding<AddAlbumToPlaylistImpl> binding;

  public PlaylistInteractorModule$$ModuleAdapter$ProvideAddAlbumToPlaylistProvidesAdapter(PlaylistInteractorModule module) {
    // The first string must match this adapter's key in getBindings. The true flag makes it a
    // singleton binding, mirroring @Singleton in the module.
    super("com.wellelin.beater.core.interactors.playlists.AddAlbumToPlaylist", true, "com.wellelin.beater.core.interactors.playlists.injection.PlaylistInteractorModule", "provideAddAlbumToPlaylist");
    this.module = module;
    // Keeps the binding out of unused-binding reports during full-graph validation.
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    binding = (Binding<AddAlbumToPlaylistImpl>) linker.requestBinding("com.wellelin.beater.core.interactors.playlists.impl.AddAlbumToPlaylistImpl", PlaylistInteractorModule.class, getClass().getClassLoader());
  }

  @Override public AddAlbumToPlaylist get() {
    return module.provideAddAlbumToPlaylist(binding.get());
  }
}
