/*
 * Supplies the ToggleAutomix binding. It links to the ToggleAutomixInteractor binding in attach
 * and returns that instance through provideToggleAutomix in resolve. Calls must follow the order
 * attach, then get or resolve, because the interactor field starts out null.
 */
package com.wellelin.beater.core.interactors.player.injection;

import com.wellelin.beater.core.interactors.player.ToggleAutomix;
import com.wellelin.beater.core.interactors.player.impl.ToggleAutomixInteractor;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@link ProvidesBinding} for {@code com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule#provideToggleAutomix(ToggleAutomixInteractor)}.
 */
public final class PlayerInteractorsModule$$ModuleAdapter$ProvideToggleAutomixProvidesAdapter extends ProvidesBinding
    implements Provider {
  private final PlayerInteractorsModule module;
  private Binding interactor;

  public PlayerInteractorsModule$$ModuleAdapter$ProvideToggleAutomixProvidesAdapter(PlayerInteractorsModule module) {
    // false leaves the binding unscoped, under the ToggleAutomix key used in addBindings.
    super("com.wellelin.beater.core.interactors.player.ToggleAutomix", false, "com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule", "provideToggleAutomix");
    this.module = module;
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    // The implementation is looked up by its class-name key, so another binding in the graph must
    // provide it.
    interactor = linker.requestBinding("com.wellelin.beater.core.interactors.player.impl.ToggleAutomixInteractor", PlayerInteractorsModule.class, getClass().getClassLoader());
  }

  @Override public Object get() {
    return resolve();
  }

  public ToggleAutomix resolve() {
    return module.provideToggleAutomix((ToggleAutomixInteractor) interactor.get());
  }
}
