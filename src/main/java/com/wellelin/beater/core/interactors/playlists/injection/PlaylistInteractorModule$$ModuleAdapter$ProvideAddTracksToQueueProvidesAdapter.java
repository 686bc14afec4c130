/*
 * Supplies AddTracksToQueue to the object graph. attach resolves AddTracksToQueueImpl, and get
 * passes the resolved instance to provideAddTracksToQueue, so linking must happen before get.
 */
package com.wellelin.beater.core.interactors.playlists.injection;

import com.wellelin.beater.core.interactors.playlists.AddTracksToQueue;
import com.wellelin.beater.core.interactors.playlists.impl.AddTracksToQueueImpl;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class PlaylistInteractorModule$$ModuleAdapter$ProvideAddTracksToQueueProvidesAdapter extends ProvidesBinding<AddTracksToQueue> implements Provider<AddTracksToQueue> {
  private final PlaylistInteractorModule module;
  /**
   * Set only in attach.
   */
  private Binding<AddTracksToQueueImpl> binding;

  public PlaylistInteractorModule$$ModuleAdapter$ProvideAddTracksToQueueProvidesAdapter(PlaylistInteractorModule module) {
    // The key string has to match getBindings, and the true flag gives singleton scope in line
    // with @Singleton in the module.
    super("com.wellelin.beater.core.interactors.playlists.AddTracksToQueue", true, "com.wellelin.beater.core.interactors.playlists.injection.PlaylistInteractorModule", "provideAddTracksToQueue");
    this.module = module;
    // Library flag: the binding is not reported as unused when nothing requests AddTracksToQueue.
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    // The module is named as requirer, so any missing-binding error for AddTracksToQueueImpl
    // points at PlaylistInteractorModule.
    binding = (Binding<AddTracksToQueueImpl>) linker.requestBinding("com.wellelin.beater.core.interactors.playlists.impl.AddTracksToQueueImpl", PlaylistInteractorModule.class, getClass().getClassLoader());
  }

  @Override public AddTracksToQueue get() {
    return module.provideAddTracksToQueue(binding.get());
  }
}
