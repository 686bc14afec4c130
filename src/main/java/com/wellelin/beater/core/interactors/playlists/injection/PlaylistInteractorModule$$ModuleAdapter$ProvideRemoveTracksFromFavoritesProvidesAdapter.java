/*
 * Supplies RemoveTracksFromFavorites to the object graph. attach fetches the
 * RemoveTracksFromFavoritesImpl binding through the linker, and each get passes that instance to
 * provideRemoveTracksFromFavorites, which returns it typed as the interface.
 */
package com.wellelin.beater.core.interactors.playlists.injection;

import com.wellelin.beater.core.interactors.playlists.RemoveTracksFromFavorites;
import com.wellelin.beater.core.interactors.playlists.impl.RemoveTracksFromFavoritesImpl;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class PlaylistInteractorModule$$ModuleAdapter$ProvideRemoveTracksFromFavoritesProvidesAdapter extends ProvidesBinding<RemoveTracksFromFavorites> implements Provider<RemoveTracksFromFavorites> {
  /**
   * This is the module instance shared by all adapters contributed in getBindings.
   */
  private final PlaylistInteractorModule module;
  /**
   * Remains null until attach, so get must not be called before linking.
   */
  private Binding<RemoveTracksFromFavoritesImpl> binding;

  public PlaylistInteractorModule$$ModuleAdapter$ProvideRemoveTracksFromFavoritesProvidesAdapter(PlaylistInteractorModule module) {
    // The key must match the RemoveTracksFromFavorites entry in getBindings. The true flag
    // requests singleton scope, matching @Singleton on the module method.
    super("com.wellelin.beater.core.interactors.playlists.RemoveTracksFromFavorites", true, "com.wellelin.beater.core.interactors.playlists.injection.PlaylistInteractorModule", "provideRemoveTracksFromFavorites");
    this.module = module;
    // This allows the binding to stay unrequested without a validation error.
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    // The module class is the requirer, so a missing RemoveTracksFromFavoritesImpl binding is
    // reported against it.
    binding = (Binding<RemoveTracksFromFavoritesImpl>) linker.requestBinding("com.wellelin.beater.core.interactors.playlists.impl.RemoveTracksFromFavoritesImpl", PlaylistInteractorModule.class, getClass().getClassLoader());
  }

  @Override public RemoveTracksFromFavorites get() {
    return module.provideRemoveTracksFromFavorites(binding.get());
  }
}
