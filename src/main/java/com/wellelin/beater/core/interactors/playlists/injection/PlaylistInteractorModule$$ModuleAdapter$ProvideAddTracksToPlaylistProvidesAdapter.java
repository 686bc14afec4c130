/*
 * Exposes AddTracksToPlaylist in the object graph. At link time attach fetches the
 * AddTracksToPlaylistImpl binding, and get routes that instance through
 * provideAddTracksToPlaylist. Calling get before attach would find a null binding.
 */
package com.wellelin.beater.core.interactors.playlists.injection;

import com.wellelin.beater.core.interactors.playlists.AddTracksToPlaylist;
import com.wellelin.beater.core.interactors.playlists.impl.AddTracksToPlaylistImpl;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class PlaylistInteractorModule$$ModuleAdapter$ProvideAddTracksToPlaylistProvidesAdapter extends ProvidesBinding<AddTracksToPlaylist> implements Provider<AddTracksToPlaylist> {
  /**
   * This is the module instance given to all adapters by getBindings, and its provider method
   * builds the result.
   */
  private final PlaylistInteractorModule module;
  /**
   * Null until attach runs.
   */
  private Binding<AddTracksToPlaylistImpl> binding;

  public PlaylistInteractorModule$$ModuleAdapter$ProvideAddTracksToPlaylistProvidesAdapter(PlaylistInteractorModule module) {
    // The key must equal the AddTracksToPlaylist entry in getBindings. The true flag marks the
    // binding as a singleton, matching @Singleton on the module method.
    super("com.wellelin.beater.core.interactors.playlists.AddTracksToPlaylist", true, "com.wellelin.beater.core.interactors.playlists.injection.PlaylistInteractorModule", "provideAddTracksToPlaylist");
    this.module = module;
    // The binding may go unused without failing validation.
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    binding = (Binding<AddTracksToPlaylistImpl>) linker.requestBinding("com.wellelin.beater.core.interactors.playlists.impl.AddTracksToPlaylistImpl", PlaylistInteractorModule.class, getClass().getClassLoader());
  }

  @Override public AddTracksToPlaylist get() {
    return module.provideAddTracksToPlaylist(binding.get());
  }
}
