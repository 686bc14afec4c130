/*
 * Supplies the GoToPreviousTrack binding by pairing the module instance with the
 * GoToPreviousTrackInteractor binding requested in attach. resolve then passes that binding's
 * instance through provideGoToPreviousTrack. Calling get before attach leaves the interactor field
 * null and fails.
 */
package com.wellelin.beater.core.interactors.player.injection;

import com.wellelin.beater.core.interactors.player.GoToPreviousTrack;
import com.wellelin.beater.core.interactors.player.impl.GoToPreviousTrackInteractor;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@link ProvidesBinding} for {@code com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule#provideGoToPreviousTrack(GoToPreviousTrackInteractor)}.
 */
public final class PlayerInteractorsModule$$ModuleAdapter$ProvideGoToPreviousTrackProvidesAdapter extends ProvidesBinding
    implements Provider {
  private final PlayerInteractorsModule module;
  private Binding interactor;

  public PlayerInteractorsModule$$ModuleAdapter$ProvideGoToPreviousTrackProvidesAdapter(PlayerInteractorsModule module) {
    // false marks the binding unscoped. The key must equal the GoToPreviousTrack string
    // contributed by the module adapter.
    super("com.wellelin.beater.core.interactors.player.GoToPreviousTrack", false, "com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule", "provideGoToPreviousTrack");
    this.module = module;
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    interactor = linker.requestBinding("com.wellelin.beater.core.interactors.player.impl.GoToPreviousTrackInteractor", PlayerInteractorsModule.class, getClass().getClassLoader());
  }

  @Override public Object get() {
    return resolve();
  }

  public GoToPreviousTrack resolve() {
    // The module method returns its argument, so the caller receives the same object the
    // implementation binding produced.
    return module.provideGoToPreviousTrack((GoToPreviousTrackInteractor) interactor.get());
  }
}
