/*
 * Supplies the GetAutomixState binding. It pulls a GetAutomixStateInteractor from the binding that
 * the linker returns in attach and hands it to provideGetAutomixStateInteractor, which returns it
 * as the interface. Calls must follow the order attach, then get or resolve, since resolve reads
 * the interactor field that attach fills.
 */
package com.wellelin.beater.core.interactors.player.injection;

import com.wellelin.beater.core.interactors.player.GetAutomixState;
import com.wellelin.beater.core.interactors.player.impl.GetAutomixStateInteractor;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@link ProvidesBinding} for {@code com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule#provideGetAutomixStateInteractor(GetAutomixStateInteractor)}.
 */
public final class PlayerInteractorsModule$$ModuleAdapter$ProvideGetAutomixStateInteractorProvidesAdapter extends ProvidesBinding
    implements Provider {
  private final PlayerInteractorsModule module;
  private Binding interactor;

  public PlayerInteractorsModule$$ModuleAdapter$ProvideGetAutomixStateInteractorProvidesAdapter(PlayerInteractorsModule module) {
    // false keeps this binding unscoped. Whether the same object comes back each time depends only
    // on the implementation's own binding.
    super("com.wellelin.beater.core.interactors.player.GetAutomixState", false, "com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule", "provideGetAutomixStateInteractor");
    this.module = module;
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    // The module class is passed as the requester, so a missing GetAutomixStateInteractor binding
    // is reported against this module.
    interactor = linker.requestBinding("com.wellelin.beater.core.interactors.player.impl.GetAutomixStateInteractor", PlayerInteractorsModule.class, getClass().getClassLoader());
  }

  @Override public Object get() {
    return resolve();
  }

  public GetAutomixState resolve() {
    return module.provideGetAutomixStateInteractor((GetAutomixStateInteractor) interactor.get());
  }
}
