/*
 * Provides AddArtistsTo in the object graph. attach looks up the AddArtistsToImpl binding, and get
 * gives that instance to provideAddArtistsTo, so the dependency must be linked before the first
 * get.
 */
package com.wellelin.beater.core.interactors.playlists.injection;

import com.wellelin.beater.core.interactors.playlists.AddArtistsTo;
import com.wellelin.beater.core.interactors.playlists.impl.AddArtistsToImpl;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class PlaylistInteractorModule$$ModuleAdapter$ProvideAddArtistsToProvidesAdapter extends ProvidesBinding<AddArtistsTo> implements Provider<AddArtistsTo> {
  private final PlaylistInteractorModule module;
  /**
   * Set only by attach.
   */
  private Binding<AddArtistsToImpl> binding;

  public PlaylistInteractorModule$$ModuleAdapter$ProvideAddArtistsToProvidesAdapter(PlaylistInteractorModule module) {
    // The key must equal the AddArtistsTo entry in getBindings. The true flag marks the binding as
    // a singleton, in line with @Singleton on the module method.
    super("com.wellelin.beater.core.interactors.playlists.AddArtistsTo", true, "com.wellelin.beater.core.interactors.playlists.injection.PlaylistInteractorModule", "provideAddArtistsTo");
    this.module = module;
    // This exempts the binding from unused-binding reports.
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    // The module class is named as the requirer, so a missing AddArtistsToImpl binding is reported
    // against PlaylistInteractorModule.
    binding = (Binding<AddArtistsToImpl>) linker.requestBinding("com.wellelin.beater.core.interactors.playlists.impl.AddArtistsToImpl", PlaylistInteractorModule.class, getClass().getClassLoader());
  }

  @Override public AddArtistsTo get() {
    return module.provideAddArtistsTo(binding.get());
  }
}
