/*
 * Supplies the GetShuffleState binding of the graph. In attach it requests the
 * GetShuffleStateInteractor binding, and in resolve it passes that binding's value to
 * provideGetShuffleState. The interactor field is shared between the two steps, so linking must
 * come first.
 */
package com.wellelin.beater.core.interactors.player.injection;

import com.wellelin.beater.core.interactors.player.GetShuffleState;
import com.wellelin.beater.core.interactors.player.impl.GetShuffleStateInteractor;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@link ProvidesBinding} for {@code com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule#provideGetShuffleState(GetShuffleStateInteractor)}.
 */
public final class PlayerInteractorsModule$$ModuleAdapter$ProvideGetShuffleStateProvidesAdapter extends ProvidesBinding
    implements Provider {
  private final PlayerInteractorsModule module;
  private Binding interactor;

  public PlayerInteractorsModule$$ModuleAdapter$ProvideGetShuffleStateProvidesAdapter(PlayerInteractorsModule module) {
    // The interface's full name is the key. false means every request goes through resolve again.
    super("com.wellelin.beater.core.interactors.player.GetShuffleState", false, "com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule", "provideGetShuffleState");
    this.module = module;
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    interactor = linker.requestBinding("com.wellelin.beater.core.interactors.player.impl.GetShuffleStateInteractor", PlayerInteractorsModule.class, getClass().getClassLoader());
  }

  @Override public Object get() {
    return resolve();
  }

  public GetShuffleState resolve() {
    // A ClassCastException here would mean the key requested in attach resolved to a different
    // type.
    return module.provideGetShuffleState((GetShuffleStateInteractor) interactor.get());
  }
}
