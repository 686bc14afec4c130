/*
 * Supplies the SeekToPlayingPosition binding. It requests the SeekToPlayingPositionInteractor
 * binding in attach and, in resolve, passes that instance through provideSeekToPlayingPosition.
 * The interactor field links the two steps, so attach must come first.
 */
package com.wellelin.beater.core.interactors.player.injection;

import com.wellelin.beater.core.interactors.player.SeekToPlayingPosition;
import com.wellelin.beater.core.interactors.player.impl.SeekToPlayingPositionInteractor;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@link ProvidesBinding} for {@code com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule#provideSeekToPlayingPosition(SeekToPlayingPositionInteractor)}.
 */
public final class PlayerInteractorsModule$$ModuleAdapter$ProvideSeekToPlayingPositionProvidesAdapter extends ProvidesBinding
    implements Provider {
  private final PlayerInteractorsModule module;
  private Binding interactor;

  public PlayerInteractorsModule$$ModuleAdapter$ProvideSeekToPlayingPositionProvidesAdapter(PlayerInteractorsModule module) {
    // false means the result is not cached here. The key must match the SeekToPlayingPosition
    // entry contributed in addBindings.
    super("com.wellelin.beater.core.interactors.player.SeekToPlayingPosition", false, "com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule", "provideSeekToPlayingPosition");
    this.module = module;
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    interactor = linker.requestBinding("com.wellelin.beater.core.interactors.player.impl.SeekToPlayingPositionInteractor", PlayerInteractorsModule.class, getClass().getClassLoader());
  }

  @Override public Object get() {
    return resolve();
  }

  public SeekToPlayingPosition resolve() {
    // The cast matches the key requested in attach. A different type under that key would throw
    // here.
    return module.provideSeekToPlayingPosition((SeekToPlayingPositionInteractor) interactor.get());
  }
}
