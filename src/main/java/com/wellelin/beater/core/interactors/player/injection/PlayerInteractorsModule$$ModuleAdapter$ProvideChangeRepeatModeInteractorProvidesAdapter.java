/*
 * Supplies the ChangeRepeatMode binding of the object graph. It asks the linker for the
 * ChangeRepeatModeInteractor binding and passes that instance through the module's
 * provideChangeRepeatModeInteractor method. attach must run before get or resolve, because until
 * then the interactor field is null and resolve would throw a NullPointerException.
 */
package com.wellelin.beater.core.interactors.player.injection;

import com.wellelin.beater.core.interactors.player.ChangeRepeatMode;
import com.wellelin.beater.core.interactors.player.impl.ChangeRepeatModeInteractor;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@link ProvidesBinding} for {@code com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule#provideChangeRepeatModeInteractor(ChangeRepeatModeInteractor)}.
 */
public final class PlayerInteractorsModule$$ModuleAdapter$ProvideChangeRepeatModeInteractorProvidesAdapter extends ProvidesBinding
    implements Provider {
  private final PlayerInteractorsModule module;
  private Binding interactor;

  public PlayerInteractorsModule$$ModuleAdapter$ProvideChangeRepeatModeInteractorProvidesAdapter(PlayerInteractorsModule module) {
    // The key is the interface's full class name, which must match the key used in the module
    // adapter's addBindings. false leaves the binding unscoped, so every get calls the module
    // method again.
    super("com.wellelin.beater.core.interactors.player.ChangeRepeatMode", false, "com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule", "provideChangeRepeatModeInteractor");
    this.module = module;
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    interactor = linker.requestBinding("com.wellelin.beater.core.interactors.player.impl.ChangeRepeatModeInteractor", PlayerInteractorsModule.class, getClass().getClassLoader());
  }

  @Override public Object get() {
    return resolve();
  }

  public ChangeRepeatMode resolve() {
    // The cast holds because attach requested the binding under the ChangeRepeatModeInteractor
    // key.
    return module.provideChangeRepeatModeInteractor((ChangeRepeatModeInteractor) interactor.get());
  }
}
