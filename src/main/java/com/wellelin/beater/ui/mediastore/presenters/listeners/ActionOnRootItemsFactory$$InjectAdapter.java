/*
 * Dagger binding that builds ActionOnRootItemsFactory. attach asks the linker for the three action
 * bindings by key and stores them in the fields, and get later constructs the factory from them,
 * so attach must run before get or the fields are still null.
 */
package com.wellelin.beater.ui.mediastore.presenters.listeners;

import com.wellelin.beater.core.interactors.mediastore.impl.ActionOnAlbum;
import com.wellelin.beater.core.interactors.mediastore.impl.ActionOnArtist;
import com.wellelin.beater.core.interactors.mediastore.impl.ActionOnPlaylist;

import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * A binding with @Inject annotated constructor.
 */
public final class ActionOnRootItemsFactory$$InjectAdapter extends Binding<ActionOnRootItemsFactory>
        implements Provider<ActionOnRootItemsFactory> {
  private Binding<ActionOnArtist> artistActionBinding;
  private Binding<ActionOnAlbum> albumActionBinding;
  private Binding<ActionOnPlaylist> playlistActionBinding;

  public ActionOnRootItemsFactory$$InjectAdapter() {
    // Passes the provide key, the members key, false as the singleton flag, and the class being
    // built.
    super("com.wellelin.beater.ui.mediastore.presenters.listeners.ActionOnRootItemsFactory", "members/com.wellelin.beater.ui.mediastore.presenters.listeners.ActionOnRootItemsFactory", false, ActionOnRootItemsFactory.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key is the dependency's fully qualified class name with no qualifier prefix.
    artistActionBinding = (Binding<ActionOnArtist>) linker.requestBinding("com.wellelin.beater.core.interactors.mediastore.impl.ActionOnArtist", ActionOnRootItemsFactory.class, getClass().getClassLoader());
    albumActionBinding = (Binding<ActionOnAlbum>) linker.requestBinding("com.wellelin.beater.core.interactors.mediastore.impl.ActionOnAlbum", ActionOnRootItemsFactory.class, getClass().getClassLoader());
    playlistActionBinding = (Binding<ActionOnPlaylist>) linker.requestBinding("com.wellelin.beater.core.interactors.mediastore.impl.ActionOnPlaylist", ActionOnRootItemsFactory.class, getClass().getClassLoader());
  }

  @Override
  public ActionOnRootItemsFactory get() {
    // Each call builds a new factory from what the three bindings return, with arguments in the
    // constructor's order: artist, album, playlist.
    return new ActionOnRootItemsFactory(artistActionBinding.get(), albumActionBinding.get(), playlistActionBinding.get());
  }
}
