/*
 * Exposes AddAlbumsToQueue in the object graph. attach resolves the AddAlbumsToQueueImpl binding
 * through the linker, and get feeds the resulting instance into provideAddAlbumsToQueue, which
 * returns it unchanged as the interface.
 */
package com.wellelin.beater.core.interactors.playlists.injection;

import com.wellelin.beater.core.interactors.playlists.AddAlbumsToQueue;
import com.wellelin.beater.core.interactors.playlists.impl.AddAlbumsToQueueImpl;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class PlaylistInteractorModule$$ModuleAdapter$ProvideAddAlbumsToQueueProvidesAdapter extends ProvidesBinding<AddAlbumsToQueue> implements Provider<AddAlbumsToQueue> {
  private final PlaylistInteractorModule module;
  /**
   * Assigned only by attach, so it is null before linking.
   */
  private Binding<AddAlbumsToQueueImpl> binding;

  public PlaylistInteractorModule$$ModuleAdapter$ProvideAddAlbumsToQueueProvidesAdapter(PlaylistInteractorModule module) {
    // The key string has to equal the one used in getBindings, or lookups for AddAlbumsToQueue
    // miss this adapter. The true flag marks it as a singleton.
    super("com.wellelin.beater.core.interactors.playlists.AddAlbumsToQueue", true, "com.wellelin.beater.core.interactors.playlists.injection.PlaylistInteractorModule", "provideAddAlbumsToQueue");
    this.module = module;
    // Library bindings may go unrequested without a validation error.
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    // The module class is given as the requirer, so a missing binding is reported against
    // PlaylistInteractorModule.
    binding = (Binding<AddAlbumsToQueueImpl>) linker.requestBinding("com.wellelin.beater.core.interactors.playlists.impl.AddAlbumsToQueueImpl", PlaylistInteractorModule.class, getClass().getClassLoader());
  }

  @Override public AddAlbumsToQueue get() {
    return module.provideAddAlbumsToQueue(binding.get());
  }
}
