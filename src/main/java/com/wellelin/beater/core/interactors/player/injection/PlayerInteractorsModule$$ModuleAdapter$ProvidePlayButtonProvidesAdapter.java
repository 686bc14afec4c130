/*
 * Supplies the PlayButton binding. It fetches a PlayButtonInteractor from the binding linked in
 * attach and returns it through the module's providePlayButton. resolve needs attach to have run
 * first, because it reads the interactor field.
 */
package com.wellelin.beater.core.interactors.player.injection;

import com.wellelin.beater.core.interactors.player.PlayButton;
import com.wellelin.beater.core.interactors.player.impl.PlayButtonInteractor;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@link ProvidesBinding} for {@code com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule#providePlayButton(PlayButtonInteractor)}.
 */
public final class PlayerInteractorsModule$$ModuleAdapter$ProvidePlayButtonProvidesAdapter extends ProvidesBinding
    implements Provider {
  private final PlayerInteractorsModule module;
  private Binding interactor;

  public PlayerInteractorsModule$$ModuleAdapter$ProvidePlayButtonProvidesAdapter(PlayerInteractorsModule module) {
    // false leaves the binding unscoped, so repeated requests call providePlayButton each time.
    super("com.wellelin.beater.core.interactors.player.PlayButton", false, "com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule", "providePlayButton");
    this.module = module;
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    // The key is the implementation's full name. Renaming that class without updating this string
    // breaks linking.
    interactor = linker.requestBinding("com.wellelin.beater.core.interactors.player.impl.PlayButtonInteractor", PlayerInteractorsModule.class, getClass().getClassLoader());
  }

  @Override public Object get() {
    return resolve();
  }

  public PlayButton resolve() {
    return module.providePlayButton((PlayButtonInteractor) interactor.get());
  }
}
