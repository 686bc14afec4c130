/*
 * Provides GetPlaylists for the object graph, backed by GetPlaylistsInteractor rather than an Impl
 * class. attach looks up that binding, and get hands its instance to provideGetPlaylists, so
 * attach must run first.
 */
package com.wellelin.beater.core.interactors.playlists.injection;

import com.wellelin.beater.core.interactors.playlists.GetPlaylists;
import com.wellelin.beater.core.interactors.playlists.impl.GetPlaylistsInteractor;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class PlaylistInteractorModule$$ModuleAdapter$ProvideGetPlaylistsProvidesAdapter extends ProvidesBinding<GetPlaylists> implements Provider<GetPlaylists> {
  private final PlaylistInteractorModule module;
  /**
   * Holds the GetPlaylistsInteractor binding. It is null before attach.
   */
  private Binding<GetPlaylistsInteractor> binding;

  public PlaylistInteractorModule$$ModuleAdapter$ProvideGetPlaylistsProvidesAdapter(PlaylistInteractorModule module) {
    // The key must be the same string that getBindings uses for GetPlaylists. The true flag marks
    // the binding as a singleton.
    super("com.wellelin.beater.core.interactors.playlists.GetPlaylists", true, "com.wellelin.beater.core.interactors.playlists.injection.PlaylistInteractorModule", "provideGetPlaylists");
    this.module = module;
    // Library binding, exempt from unused-binding reports.
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    // The class name here must match GetPlaylistsInteractor exactly, or linking cannot resolve the
    // dependency.
    binding = (Binding<GetPlaylistsInteractor>) linker.requestBinding("com.wellelin.beater.core.interactors.playlists.impl.GetPlaylistsInteractor", PlaylistInteractorModule.class, getClass().getClassLoader());
  }

  @Override public GetPlaylists get() {
    return module.provideGetPlaylists(binding.get());
  }
}
