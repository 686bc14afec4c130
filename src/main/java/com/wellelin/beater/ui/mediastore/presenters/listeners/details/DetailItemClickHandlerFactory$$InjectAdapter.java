/*
 * Dagger binding that builds a new DetailItemClickHandlerFactory on each get. The attach step must
 * run first, because it resolves the three constructor dependencies through the linker. The
 * Context is looked up under the InjectActivityContext qualifier, so it receives the Context bound
 * under that qualifier.
 */
package com.wellelin.beater.ui.mediastore.presenters.listeners.details;

import android.content.Context;

import com.wellelin.beater.core.interactors.player.PlayAlbumFromPosition;
import com.wellelin.beater.core.interactors.player.PlayPlaylistFromPosition;

import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * Dagger binding that creates {@link DetailItemClickHandlerFactory} instances.
 */
public final class DetailItemClickHandlerFactory$$InjectAdapter extends Binding<DetailItemClickHandlerFactory> implements Provider<DetailItemClickHandlerFactory> {
  private Binding<Context> contextBinding;
  private Binding<PlayAlbumFromPosition> playAlbumBinding;
  private Binding<PlayPlaylistFromPosition> playPlaylistBinding;

  public DetailItemClickHandlerFactory$$InjectAdapter() {
    // The false argument marks the binding as not a singleton, so every get yields a fresh
    // factory. The second key is the members-injection key, kept alongside the provide key.
    super("com.wellelin.beater.ui.mediastore.presenters.listeners.details.DetailItemClickHandlerFactory", "members/com.wellelin.beater.ui.mediastore.presenters.listeners.details.DetailItemClickHandlerFactory", false, DetailItemClickHandlerFactory.class);
  }
  
  @Override
  @SuppressWarnings("unchecked") // the linker returns values matching the types requested
  public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("@com.wellelin.beater.utils.injection.InjectActivityContext()/android.content.Context", DetailItemClickHandlerFactory.class, getClass().getClassLoader());
    playAlbumBinding = (Binding<PlayAlbumFromPosition>) linker.requestBinding("com.wellelin.beater.core.interactors.player.PlayAlbumFromPosition", DetailItemClickHandlerFactory.class, getClass().getClassLoader());
    playPlaylistBinding = (Binding<PlayPlaylistFromPosition>) linker.requestBinding("com.wellelin.beater.core.interactors.player.PlayPlaylistFromPosition", DetailItemClickHandlerFactory.class, getClass().getClassLoader());
  }
  
  @Override
  public DetailItemClickHandlerFactory get() {
    // Only valid after attach; before it, the binding fields are null.
    return new DetailItemClickHandlerFactory(contextBinding.get(), playAlbumBinding.get(), playPlaylistBinding.get());
  }

}
