/*
 * Supplies the GetPlayingStatus binding by resolving a GetPlayingStatusInteractor through the
 * binding obtained in attach and passing it to the module's provideGetPlayingStatus. The only
 * state is the module and that binding. Resolving before attach would dereference a null field.
 */
package com.wellelin.beater.core.interactors.player.injection;

import com.wellelin.beater.core.interactors.player.GetPlayingStatus;
import com.wellelin.beater.core.interactors.player.impl.GetPlayingStatusInteractor;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@link ProvidesBinding} for {@code com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule#provideGetPlayingStatus(GetPlayingStatusInteractor)}.
 */
public final class PlayerInteractorsModule$$ModuleAdapter$ProvideGetPlayingStatusProvidesAdapter extends ProvidesBinding
    implements Provider {
  private final PlayerInteractorsModule module;
  private Binding interactor;

  public PlayerInteractorsModule$$ModuleAdapter$ProvideGetPlayingStatusProvidesAdapter(PlayerInteractorsModule module) {
    // The key names the interface, while the method name is recorded alongside the module name so
    // that errors can point at provideGetPlayingStatus.
    super("com.wellelin.beater.core.interactors.player.GetPlayingStatus", false, "com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule", "provideGetPlayingStatus");
    this.module = module;
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    // The implementation is requested under its plain class-name key, so some other binding in the
    // graph has to supply it.
    interactor = linker.requestBinding("com.wellelin.beater.core.interactors.player.impl.GetPlayingStatusInteractor", PlayerInteractorsModule.class, getClass().getClassLoader());
  }

  @Override public Object get() {
    return resolve();
  }

  public GetPlayingStatus resolve() {
    return module.provideGetPlayingStatus((GetPlayingStatusInteractor) interactor.get());
  }
}
