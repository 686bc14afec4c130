/*
 * Supplies the GetRepeatMode binding: attach links to the GetRepeatModeInteractor binding, and
 * resolve hands that instance to the module's provideGetRepeatMode. attach has to run before get
 * or resolve, since the interactor field starts out null.
 */
package com.wellelin.beater.core.interactors.player.injection;

import com.wellelin.beater.core.interactors.player.GetRepeatMode;
import com.wellelin.beater.core.interactors.player.impl.GetRepeatModeInteractor;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@link ProvidesBinding} for {@code com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule#provideGetRepeatMode(GetRepeatModeInteractor)}.
 */
public final class PlayerInteractorsModule$$ModuleAdapter$ProvideGetRepeatModeProvidesAdapter extends ProvidesBinding
    implements Provider {
  private final PlayerInteractorsModule module;
  private Binding interactor;

  public PlayerInteractorsModule$$ModuleAdapter$ProvideGetRepeatModeProvidesAdapter(PlayerInteractorsModule module) {
    // false leaves the result unscoped. setLibrary below marks the binding as one that need not be
    // injected anywhere.
    super("com.wellelin.beater.core.interactors.player.GetRepeatMode", false, "com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule", "provideGetRepeatMode");
    this.module = module;
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    interactor = linker.requestBinding("com.wellelin.beater.core.interactors.player.impl.GetRepeatModeInteractor", PlayerInteractorsModule.class, getClass().getClassLoader());
  }

  @Override public Object get() {
    return resolve();
  }

  public GetRepeatMode resolve() {
    // get simply delegates here, so both entry points return the module's result unchanged.
    return module.provideGetRepeatMode((GetRepeatModeInteractor) interactor.get());
  }
}
