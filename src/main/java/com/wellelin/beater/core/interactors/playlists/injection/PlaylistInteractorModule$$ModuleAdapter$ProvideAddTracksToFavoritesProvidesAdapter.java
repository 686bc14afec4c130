/*
 * Provides AddTracksToFavorites for the object graph. attach obtains the AddTracksToFavoritesImpl
 * binding from the linker, and every get passes its instance to provideAddTracksToFavorites, which
 * returns the same object as the interface.
 */
package com.wellelin.beater.core.interactors.playlists.injection;

import com.wellelin.beater.core.interactors.playlists.AddTracksToFavorites;
import com.wellelin.beater.core.interactors.playlists.impl.AddTracksToFavoritesImpl;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class PlaylistInteractorModule$$ModuleAdapter$ProvideAddTracksToFavoritesProvidesAdapter extends ProvidesBinding<AddTracksToFavorites> implements Provider<AddTracksToFavorites> {
  private final PlaylistInteractorModule module;
  /**
   * Assigned in attach, and get dereferences it.
   */
  private Binding<AddTracksToFavoritesImpl> binding;

  public PlaylistInteractorModule$$ModuleAdapter$ProvideAddTracksToFavoritesProvidesAdapter(PlaylistInteractorModule module) {
    // The key must match this adapter's entry in getBindings. The true flag requests singleton
    // scope, and the last argument must be the provider method's exact name.
    super("com.wellelin.beater.core.interactors.playlists.AddTracksToFavorites", true, "com.wellelin.beater.core.interactors.playlists.injection.PlaylistInteractorModule", "provideAddTracksToFavorites");
    this.module = module;
    // Marking it as a library binding suppresses unused-binding reports for this key.
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    // The module class is the requirer, so a missing AddTracksToFavoritesImpl binding is reported
    // against it.
    binding = (Binding<AddTracksToFavoritesImpl>) linker.requestBinding("com.wellelin.beater.core.interactors.playlists.impl.AddTracksToFavoritesImpl", PlaylistInteractorModule.class, getClass().getClassLoader());
  }

  @Override public AddTracksToFavorites get() {
    return module.provideAddTracksToFavorites(binding.get());
  }
}
