/*
 * Provides AddArtistToFavorites for the object graph. At link time attach fetches the
 * AddArtistToFavoritesImpl binding, and each get passes that binding's instance to
 * provideAddArtistToFavorites. Calling get before attach dereferences a null binding.
 */
package com.wellelin.beater.core.interactors.playlists.injection;

import com.wellelin.beater.core.interactors.playlists.AddArtistToFavorites;
import com.wellelin.beater.core.interactors.playlists.impl.AddArtistToFavoritesImpl;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class PlaylistInteractorModule$$ModuleAdapter$ProvideAddArtistToFavoritesProvidesAdapter extends ProvidesBinding<AddArtistToFavorites> implements Provider<AddArtistToFavorites> {
  /**
   * This is the module instance shared with the other adapters made in the same getBindings call.
   */
  private final PlaylistInteractorModule module;
  private Binding<AddArtistToFavoritesImpl> binding;

  public PlaylistInteractorModule$$ModuleAdapter$ProvideAddArtistToFavoritesProvidesAdapter(PlaylistInteractorModule module) {
    // The key must match the one used in getBindings. The true flag gives singleton scope,
    // matching @Singleton on the module method, and the last string must equal the provider
    // method's name.
    super("com.wellelin.beater.core.interactors.playlists.AddArtistToFavorites", true, "com.wellelin.beater.core.interactors.playlists.injection.PlaylistInteractorModule", "provideAddArtistToFavorites");
    this.module = module;
    // This prevents an unused-binding complaint when nothing injects AddArtistToFavorites.
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    binding = (Binding<AddArtistToFavoritesImpl>) linker.requestBinding("com.wellelin.beater.core.interactors.playlists.impl.AddArtistToFavoritesImpl", PlaylistInteractorModule.class, getClass().getClassLoader());
  }

  @Override public AddArtistToFavorites get() {
    return module.provideAddArtistToFavorites(binding.get());
  }
}
