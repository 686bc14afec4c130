/*
 * Supplies the PlayTrackAtPosition binding. attach looks up the PlayTrackAtPositionInteractor
 * binding, and resolve calls providePlayTrackAtPosition with its instance, which comes back
 * unchanged as the interface. The adapter can only be used after the linker has called attach.
 */
package com.wellelin.beater.core.interactors.player.injection;

import com.wellelin.beater.core.interactors.player.PlayTrackAtPosition;
import com.wellelin.beater.core.interactors.player.impl.PlayTrackAtPositionInteractor;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@link ProvidesBinding} for {@code com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule#providePlayTrackAtPosition(PlayTrackAtPositionInteractor)}.
 */
public final class PlayerInteractorsModule$$ModuleAdapter$ProvidePlayTrackAtPositionProvidesAdapter extends ProvidesBinding
    implements Provider {
  private final PlayerInteractorsModule module;
  private Binding interactor;

  public PlayerInteractorsModule$$ModuleAdapter$ProvidePlayTrackAtPositionProvidesAdapter(PlayerInteractorsModule module) {
    // Unscoped: false means this binding keeps no instance. Any reuse comes from the
    // implementation's own binding.
    super("com.wellelin.beater.core.interactors.player.PlayTrackAtPosition", false, "com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule", "providePlayTrackAtPosition");
    this.module = module;
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    // The requester passed is the module class, so linker errors for a missing implementation name
    // this module.
    interactor = linker.requestBinding("com.wellelin.beater.core.interactors.player.impl.PlayTrackAtPositionInteractor", PlayerInteractorsModule.class, getClass().getClassLoader());
  }

  @Override public Object get() {
    return resolve();
  }

  public PlayTrackAtPosition resolve() {
    return module.providePlayTrackAtPosition((PlayTrackAtPositionInteractor) interactor.get());
  }
}
