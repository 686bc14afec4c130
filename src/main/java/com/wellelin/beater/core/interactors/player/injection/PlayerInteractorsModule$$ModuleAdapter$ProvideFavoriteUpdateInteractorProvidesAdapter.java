/*
 * Supplies the FavoriteUpdate binding of the object graph. attach obtains the
 * FavoriteUpdateInteractor binding, and resolve feeds its instance to the module's
 * provideFavoriteUpdateInteractor. Unlike most bindings in this module, this one is a singleton,
 * and it must be attached before resolve runs or the interactor field is null.
 */
package com.wellelin.beater.core.interactors.player.injection;

import com.wellelin.beater.core.interactors.playlists.FavoriteUpdate;
import com.wellelin.beater.core.interactors.playlists.impl.FavoriteUpdateInteractor;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@link ProvidesBinding} for {@code com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule#provideFavoriteUpdateInteractor(FavoriteUpdateInteractor)}.
 */
public final class PlayerInteractorsModule$$ModuleAdapter$ProvideFavoriteUpdateInteractorProvidesAdapter extends ProvidesBinding
    implements Provider {
  private final PlayerInteractorsModule module;
  private Binding interactor;

  public PlayerInteractorsModule$$ModuleAdapter$ProvideFavoriteUpdateInteractorProvidesAdapter(PlayerInteractorsModule module) {
    // true marks the binding as a singleton, so the graph keeps the first resolved instance
    // instead of calling the module on every request.
    super("com.wellelin.beater.core.interactors.playlists.FavoriteUpdate", true, "com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule", "provideFavoriteUpdateInteractor");
    this.module = module;
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    // The requested class sits in the playlists package, not the player package. The key string
    // must spell that full name exactly.
    interactor = linker.requestBinding("com.wellelin.beater.core.interactors.playlists.impl.FavoriteUpdateInteractor", PlayerInteractorsModule.class, getClass().getClassLoader());
  }

  @Override public Object get() {
    return resolve();
  }

  public FavoriteUpdate resolve() {
    return module.provideFavoriteUpdateInteractor((FavoriteUpdateInteractor) interactor.get());
  }
}
