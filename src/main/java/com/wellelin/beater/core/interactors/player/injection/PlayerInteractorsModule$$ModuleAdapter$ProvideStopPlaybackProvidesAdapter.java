/*
 * Supplies the StopPlayback binding. attach links to the StopPlaybackInteractor binding, and
 * resolve passes its instance to the module's provideStopPlayback, which returns the same object
 * typed as the interface. Without attach, the interactor field stays null.
 */
package com.wellelin.beater.core.interactors.player.injection;

import com.wellelin.beater.core.interactors.player.StopPlayback;
import com.wellelin.beater.core.interactors.player.impl.StopPlaybackInteractor;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@link ProvidesBinding} for {@code com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule#provideStopPlayback(StopPlaybackInteractor)}.
 */
public final class PlayerInteractorsModule$$ModuleAdapter$ProvideStopPlaybackProvidesAdapter extends ProvidesBinding
    implements Provider {
  private final PlayerInteractorsModule module;
  private Binding interactor;

  public PlayerInteractorsModule$$ModuleAdapter$ProvideStopPlaybackProvidesAdapter(PlayerInteractorsModule module) {
    // false means no singleton caching. Each get calls provideStopPlayback again.
    super("com.wellelin.beater.core.interactors.player.StopPlayback", false, "com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule", "provideStopPlayback");
    this.module = module;
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    interactor = linker.requestBinding("com.wellelin.beater.core.interactors.player.impl.StopPlaybackInteractor", PlayerInteractorsModule.class, getClass().getClassLoader());
  }

  @Override public Object get() {
    return resolve();
  }

  public StopPlayback resolve() {
    // get delegates here, so both return paths share this single call.
    return module.provideStopPlayback((StopPlaybackInteractor) interactor.get());
  }
}
