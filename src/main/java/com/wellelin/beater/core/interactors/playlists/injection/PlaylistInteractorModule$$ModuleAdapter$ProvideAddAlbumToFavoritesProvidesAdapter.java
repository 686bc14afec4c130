/*
 * Supplies AddAlbumToFavorites to the object graph. attach looks up the AddAlbumToFavoriteImpl
 * binding, and get hands that instance to the module's provider method, so attach must run before
 * get.
 */
package com.wellelin.beater.core.interactors.playlists.injection;

import com.wellelin.beater.core.interactors.playlists.AddAlbumToFavorites;
import com.wellelin.beater.core.interactors.playlists.impl.AddAlbumToFavoriteImpl;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class PlaylistInteractorModule$$ModuleAdapter$ProvideAddAlbumToFavoritesProvidesAdapter extends ProvidesBinding<AddAlbumToFavorites> implements Provider<AddAlbumToFavorites> {
  private final PlaylistInteractorModule module;
  /**
   * Stays null until attach runs, and get dereferences it.
   */
  private Binding<AddAlbumToFavoriteImpl> binding;

  public PlaylistInteractorModule$$ModuleAdapter$ProvideAddAlbumToFavoritesProvidesAdapter(PlaylistInteractorModule module) {
    // The key must equal the one passed to contributeProvidesBinding in getBindings. The true flag
    // marks the binding as a singleton, matching @Singleton on provideAddAlbumToFavorites, and the
    // method name string names the provider method.
    super("com.wellelin.beater.core.interactors.playlists.AddAlbumToFavorites", true, "com.wellelin.beater.core.interactors.playlists.injection.PlaylistInteractorModule", "provideAddAlbumToFavorites");
    this.module = module;
    // As a library binding, graph validation does not report it as unused when no injection point
    // asks for the key.
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    binding = (Binding<AddAlbumToFavoriteImpl>) linker.requestBinding("com.wellelin.beater.core.interactors.playlists.impl.AddAlbumToFavoriteImpl", PlaylistInteractorModule.class, getClass().getClassLoader());
  }

  @Override public AddAlbumToFavorites get() {
    return module.provideAddAlbumToFavorites(binding.get());
  }
}
