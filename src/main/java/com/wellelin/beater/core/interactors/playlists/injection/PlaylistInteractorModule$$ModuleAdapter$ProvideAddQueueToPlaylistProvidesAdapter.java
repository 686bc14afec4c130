/*
 * Supplies AddQueueToPlaylist to the object graph. Its dependency is AddQueueToPlaylistInteractor
 * rather than an Impl class. attach resolves that binding, and get passes the instance to
 * provideAddQueueToPlaylist, so attach must come first.
 */
package com.wellelin.beater.core.interactors.playlists.injection;

import com.wellelin.beater.core.interactors.playlists.AddQueueToPlaylist;
import com.wellelin.beater.core.interactors.playlists.impl.AddQueueToPlaylistInteractor;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class PlaylistInteractorModule$$ModuleAdapter$ProvideAddQueueToPlaylistProvidesAdapter extends ProvidesBinding<AddQueueToPlaylist> implements Provider<AddQueueToPlaylist> {
  private final PlaylistInteractorModule module;
  /**
   * Typed to AddQueueToPlaylistInteractor, the concrete class behind the interface. It is null
   * until attach.
   */
  private Binding<AddQueueToPlaylistInteractor> binding;

  public PlaylistInteractorModule$$ModuleAdapter$ProvideAddQueueToPlaylistProvidesAdapter(PlaylistInteractorModule module) {
    // The key must be identical to the AddQueueToPlaylist key in getBindings. The true flag marks
    // it as a singleton, mirroring the module's @Singleton.
    super("com.wellelin.beater.core.interactors.playlists.AddQueueToPlaylist", true, "com.wellelin.beater.core.interactors.playlists.injection.PlaylistInteractorModule", "provideAddQueueToPlaylist");
    this.module = module;
    // Library binding, so it is not flagged when nothing injects AddQueueToPlaylist.
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    // The string must name AddQueueToPlaylistInteractor exactly, or linking finds no binding for
    // it.
    binding = (Binding<AddQueueToPlaylistInteractor>) linker.requestBinding("com.wellelin.beater.core.interactors.playlists.impl.AddQueueToPlaylistInteractor", PlaylistInteractorModule.class, getClass().getClassLoader());
  }

  @Override public AddQueueToPlaylist get() {
    return module.provideAddQueueToPlaylist(binding.get());
  }
}
