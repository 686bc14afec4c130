/*
 * Supplies the PreparePlayingQueue binding as a singleton. attach obtains the
 * PreparePlayingQueueImpl binding, and resolve passes its instance through the module method
 * providePlayTracks. The method name and the provided type differ, so each string below has to
 * match its own member exactly.
 */
package com.wellelin.beater.core.interactors.player.injection;

import com.wellelin.beater.core.interactors.player.PreparePlayingQueue;
import com.wellelin.beater.core.interactors.player.impl.PreparePlayingQueueImpl;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@link ProvidesBinding} for {@code com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule#providePlayTracks(PreparePlayingQueueImpl)}.
 */
public final class PlayerInteractorsModule$$ModuleAdapter$ProvidePlayTracksProvidesAdapter extends ProvidesBinding
    implements Provider {
  private final PlayerInteractorsModule module;
  private Binding interactor;

  public PlayerInteractorsModule$$ModuleAdapter$ProvidePlayTracksProvidesAdapter(PlayerInteractorsModule module) {
    // true makes this a singleton binding, keyed by the PreparePlayingQueue interface.
    super("com.wellelin.beater.core.interactors.player.PreparePlayingQueue", true, "com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule", "providePlayTracks");
    this.module = module;
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    interactor = linker.requestBinding("com.wellelin.beater.core.interactors.player.impl.PreparePlayingQueueImpl", PlayerInteractorsModule.class, getClass().getClassLoader());
  }

  @Override public Object get() {
    return resolve();
  }

  public PreparePlayingQueue resolve() {
    // providePlayTracks is protected, which this call can reach because the adapter is in the same
    // package.
    return module.providePlayTracks((PreparePlayingQueueImpl) interactor.get());
  }
}
