/*
 * Exposes the AddArtistsToPlaylist key, although the adapter and provider method names use the
 * singular Artist. attach resolves AddArtistsToPlaylistImpl, and get passes it through the
 * module's provideAddArtistToPlaylist.
 */
package com.wellelin.beater.core.interactors.playlists.injection;

import com.wellelin.beater.core.interactors.playlists.AddArtistsToPlaylist;
import com.wellelin.beater.core.interactors.playlists.impl.AddArtistsToPlaylistImpl;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class PlaylistInteractorModule$$ModuleAdapter$ProvideAddArtistToPlaylistProvidesAdapter extends ProvidesBinding<AddArtistsToPlaylist> implements Provider<AddArtistsToPlaylist> {
  private final PlaylistInteractorModule module;
  /**
   * Null until attach, and get relies on it.
   */
  private Binding<AddArtistsToPlaylistImpl> binding;

  public PlaylistInteractorModule$$ModuleAdapter$ProvideAddArtistToPlaylistProvidesAdapter(PlaylistInteractorModule module) {
    // The key is the plural AddArtistsToPlaylist, while the method string is the singular
    // provideAddArtistToPlaylist. Each must match its counterpart exactly, in getBindings and in
    // the module respectively.
    super("com.wellelin.beater.core.interactors.playlists.AddArtistsToPlaylist", true, "com.wellelin.beater.core.interactors.playlists.injection.PlaylistInteractorModule", "provideAddArtistToPlaylist");
    this.module = module;
    // Library binding: it is not reported as unused if nothing requests it.
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    binding = (Binding<AddArtistsToPlaylistImpl>) linker.requestBinding("com.wellelin.beater.core.interactors.playlists.impl.AddArtistsToPlaylistImpl", PlaylistInteractorModule.class, getClass().getClassLoader());
  }

  @Override public AddArtistsToPlaylist get() {
    return module.provideAddArtistToPlaylist(binding.get());
  }
}
