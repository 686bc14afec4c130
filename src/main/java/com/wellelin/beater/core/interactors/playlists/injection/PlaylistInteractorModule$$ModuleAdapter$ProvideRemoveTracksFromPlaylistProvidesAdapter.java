/*
 * Exposes RemoveTracksFromPlaylist in the object graph. At link time attach resolves the
 * RemoveTracksFromPlaylistImpl binding. Later, get forwards that instance through
 * provideRemoveTracksFromPlaylist, so get only works after attach.
 */
package com.wellelin.beater.core.interactors.playlists.injection;

import com.wellelin.beater.core.interactors.playlists.RemoveTracksFromPlaylist;
import com.wellelin.beater.core.interactors.playlists.impl.RemoveTracksFromPlaylistImpl;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class PlaylistInteractorModule$$ModuleAdapter$ProvideRemoveTracksFromPlaylistProvidesAdapter extends ProvidesBinding<RemoveTracksFromPlaylist> implements Provider<RemoveTracksFromPlaylist> {
  /**
   * This is the module shared with the sibling adapters, and its provider method is invoked by
   * get.
   */
  private final PlaylistInteractorModule module;
  /**
   * Null until attach assigns it.
   */
  private Binding<RemoveTracksFromPlaylistImpl> binding;

  public PlaylistInteractorModule$$ModuleAdapter$ProvideRemoveTracksFromPlaylistProvidesAdapter(PlaylistInteractorModule module) {
    // The key has to equal this adapter's key in getBindings. The true flag marks it as a
    // singleton, and the final string must be the provider method's exact name.
    super("com.wellelin.beater.core.interactors.playlists.RemoveTracksFromPlaylist", true, "com.wellelin.beater.core.interactors.playlists.injection.PlaylistInteractorModule", "provideRemoveTracksFromPlaylist");
    this.module = module;
    // As a library binding, it is not reported when nothing injects RemoveTracksFromPlaylist.
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    // The module is named as requirer, so any missing-binding error for
    // RemoveTracksFromPlaylistImpl refers to PlaylistInteractorModule.
    binding = (Binding<RemoveTracksFromPlaylistImpl>) linker.requestBinding("com.wellelin.beater.core.interactors.playlists.impl.RemoveTracksFromPlaylistImpl", PlaylistInteractorModule.class, getClass().getClassLoader());
  }

  @Override public RemoveTracksFromPlaylist get() {
    return module.provideRemoveTracksFromPlaylist(binding.get());
  }
}
