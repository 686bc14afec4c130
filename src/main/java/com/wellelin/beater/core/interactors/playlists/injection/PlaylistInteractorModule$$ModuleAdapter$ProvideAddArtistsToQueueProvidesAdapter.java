/*
 * Supplies AddArtistsToQueue to the object graph. The AddArtistsToQueueImpl binding is fetched in
 * attach, and get forwards its instance through provideAddArtistsToQueue, which returns it typed
 * as the interface.
 */
package com.wellelin.beater.core.interactors.playlists.injection;

import com.wellelin.beater.core.interactors.playlists.AddArtistsToQueue;
import com.wellelin.beater.core.interactors.playlists.impl.AddArtistsToQueueImpl;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class PlaylistInteractorModule$$ModuleAdapter$ProvideAddArtistsToQueueProvidesAdapter extends ProvidesBinding<AddArtistsToQueue> implements Provider<AddArtistsToQueue> {
  private final PlaylistInteractorModule module;
  /**
   * Null until attach, so get must follow linking.
   */
  private Binding<AddArtistsToQueueImpl> binding;

  public PlaylistInteractorModule$$ModuleAdapter$ProvideAddArtistsToQueueProvidesAdapter(PlaylistInteractorModule module) {
    // The key must match getBindings exactly, and the true flag requests singleton scope, matching
    // @Singleton on provideAddArtistsToQueue.
    super("com.wellelin.beater.core.interactors.playlists.AddArtistsToQueue", true, "com.wellelin.beater.core.interactors.playlists.injection.PlaylistInteractorModule", "provideAddArtistsToQueue");
    this.module = module;
    // The binding is allowed to stay unrequested without a validation error.
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    // Naming the module as requirer ties any missing-binding error to PlaylistInteractorModule.
    binding = (Binding<AddArtistsToQueueImpl>) linker.requestBinding("com.wellelin.beater.core.interactors.playlists.impl.AddArtistsToQueueImpl", PlaylistInteractorModule.class, getClass().getClassLoader());
  }

  @Override public AddArtistsToQueue get() {
    return module.provideAddArtistsToQueue(binding.get());
  }
}
