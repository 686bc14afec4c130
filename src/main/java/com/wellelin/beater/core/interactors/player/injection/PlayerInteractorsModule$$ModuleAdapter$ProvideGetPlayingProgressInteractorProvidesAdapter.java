/*
 * Supplies the GetPlayingProgress binding. attach looks up the GetPlayingProgressInteractor
 * binding, and resolve passes its instance through the module's
 * provideGetPlayingProgressInteractor, which returns the same object typed as the interface.
 * Because resolve reads the field filled by attach, the binding cannot be used before linking.
 */
package com.wellelin.beater.core.interactors.player.injection;

import com.wellelin.beater.core.interactors.player.GetPlayingProgress;
import com.wellelin.beater.core.interactors.player.impl.GetPlayingProgressInteractor;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@link ProvidesBinding} for {@code com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule#provideGetPlayingProgressInteractor(GetPlayingProgressInteractor)}.
 */
public final class PlayerInteractorsModule$$ModuleAdapter$ProvideGetPlayingProgressInteractorProvidesAdapter extends ProvidesBinding
    implements Provider {
  private final PlayerInteractorsModule module;
  private Binding interactor;

  public PlayerInteractorsModule$$ModuleAdapter$ProvideGetPlayingProgressInteractorProvidesAdapter(PlayerInteractorsModule module) {
    // false means no scoping is applied here, so each request runs resolve and asks the interactor
    // binding for a fresh value.
    super("com.wellelin.beater.core.interactors.player.GetPlayingProgress", false, "com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule", "provideGetPlayingProgressInteractor");
    this.module = module;
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    // The class loader of this adapter is used to find the requested class by its name.
    interactor = linker.requestBinding("com.wellelin.beater.core.interactors.player.impl.GetPlayingProgressInteractor", PlayerInteractorsModule.class, getClass().getClassLoader());
  }

  @Override public Object get() {
    return resolve();
  }

  public GetPlayingProgress resolve() {
    return module.provideGetPlayingProgressInteractor((GetPlayingProgressInteractor) interactor.get());
  }
}
