/*
 * Dagger binding that constructs BulkActionOnItemsFactory from an activity Context and ten
 * playlist, favorites and queue interactors. attach resolves every dependency key through the
 * linker and keeps the returned bindings in the fields. get then reads each binding and calls the
 * factory's constructor, so attach must have run before get, or every field is still null.
 */
package com.wellelin.beater.ui.mediastore.presenters.listeners;

import android.content.Context;

import com.wellelin.beater.core.interactors.playlists.AddAlbumToFavorites;
import com.wellelin.beater.core.interactors.playlists.AddAlbumToPlaylist;
import com.wellelin.beater.core.interactors.playlists.AddAlbumsToQueue;
import com.wellelin.beater.core.interactors.playlists.AddArtistToFavorites;
import com.wellelin.beater.core.interactors.playlists.AddArtistsToPlaylist;
import com.wellelin.beater.core.interactors.playlists.AddTracksToFavorites;
import com.wellelin.beater.core.interactors.playlists.AddTracksToPlaylist;
import com.wellelin.beater.core.interactors.playlists.AddTracksToQueue;
import com.wellelin.beater.core.interactors.playlists.RemoveTracksFromFavorites;
import com.wellelin.beater.core.interactors.playlists.RemoveTracksFromPlaylist;

import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * A binding with @Inject annotated constructor.
 */
public final class BulkActionOnItemsFactory$$InjectAdapter extends Binding<BulkActionOnItemsFactory>
        implements Provider<BulkActionOnItemsFactory> {
  /**
   * Holds the Context binding resolved under the activity-context qualifier, not an unqualified
   * Context.
   */
  private Binding<Context> contextBinding;
  /**
   * The remaining fields each hold one interactor binding, keyed by that interactor's fully
   * qualified class name.
   */
  private Binding<AddAlbumToPlaylist> addAlbumToPlaylistBinding;
  private Binding<AddAlbumToFavorites> addAlbumToFavoritesBinding;
  private Binding<AddArtistsToPlaylist> addArtistsToPlaylistBinding;
  private Binding<AddArtistToFavorites> addArtistToFavoritesBinding;
  private Binding<AddTracksToPlaylist> addTracksToPlaylistBinding;
  private Binding<AddTracksToFavorites> addTracksToFavoritesBinding;
  private Binding<RemoveTracksFromFavorites> removeTracksFromFavoritesBinding;
  private Binding<RemoveTracksFromPlaylist> removeTracksFromPlaylistBinding;
  private Binding<AddAlbumsToQueue> addAlbumsToQueueBinding;
  private Binding<AddTracksToQueue> addTracksToQueueBinding;

  public BulkActionOnItemsFactory$$InjectAdapter() {
    // Passes the provide key, the members key, false as the singleton flag, and the class being
    // built.
    super("com.wellelin.beater.ui.mediastore.presenters.listeners.BulkActionOnItemsFactory", "members/com.wellelin.beater.ui.mediastore.presenters.listeners.BulkActionOnItemsFactory", false, BulkActionOnItemsFactory.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key puts the qualifier annotation in front of the type name, so only a Context bound
    // with InjectActivityContext satisfies it, and an unqualified Context binding would not match.
    contextBinding = (Binding<Context>) linker.requestBinding("@com.wellelin.beater.utils.injection.InjectActivityContext()/android.content.Context", BulkActionOnItemsFactory.class, getClass().getClassLoader());
    // Every interactor is requested with BulkActionOnItemsFactory as the requiring class and with
    // this adapter's class loader.
    addAlbumToPlaylistBinding = (Binding<AddAlbumToPlaylist>) linker.requestBinding("com.wellelin.beater.core.interactors.playlists.AddAlbumToPlaylist", BulkActionOnItemsFactory.class, getClass().getClassLoader());
    addAlbumToFavoritesBinding = (Binding<AddAlbumToFavorites>) linker.requestBinding("com.wellelin.beater.core.interactors.playlists.AddAlbumToFavorites", BulkActionOnItemsFactory.class, getClass().getClassLoader());
    addArtistsToPlaylistBinding = (Binding<AddArtistsToPlaylist>) linker.requestBinding("com.wellelin.beater.core.interactors.playlists.AddArtistsToPlaylist", BulkActionOnItemsFactory.class, getClass().getClassLoader());
    addArtistToFavoritesBinding = (Binding<AddArtistToFavorites>) linker.requestBinding("com.wellelin.beater.core.interactors.playlists.AddArtistToFavorites", BulkActionOnItemsFactory.class, getClass().getClassLoader());
    addTracksToPlaylistBinding = (Binding<AddTracksToPlaylist>) linker.requestBinding("com.wellelin.beater.core.interactors.playlists.AddTracksToPlaylist", BulkActionOnItemsFactory.class, getClass().getClassLoader());
    addTracksToFavoritesBinding = (Binding<AddTracksToFavorites>) linker.requestBinding("com.wellelin.beater.core.interactors.playlists.AddTracksToFavorites", BulkActionOnItemsFactory.class, getClass().getClassLoader());
    removeTracksFromFavoritesBinding = (Binding<RemoveTracksFromFavorites>) linker.requestBinding("com.wellelin.beater.core.interactors.playlists.RemoveTracksFromFavorites", BulkActionOnItemsFactory.class, getClass().getClassLoader());
    removeTracksFromPlaylistBinding = (Binding<RemoveTracksFromPlaylist>) linker.requestBinding("com.wellelin.beater.core.interactors.playlists.RemoveTracksFromPlaylist", BulkActionOnItemsFactory.class, getClass().getClassLoader());
    addAlbumsToQueueBinding = (Binding<AddAlbumsToQueue>) linker.requestBinding("com.wellelin.beater.core.interactors.playlists.AddAlbumsToQueue", BulkActionOnItemsFactory.class, getClass().getClassLoader());
    addTracksToQueueBinding = (Binding<AddTracksToQueue>) linker.requestBinding("com.wellelin.beater.core.interactors.playlists.AddTracksToQueue", BulkActionOnItemsFactory.class, getClass().getClassLoader());
  }

  @Override
  public BulkActionOnItemsFactory get() {
    // Each call builds a new factory, with the eleven arguments in the constructor's parameter
    // order, context first and addTracksToQueue last. Whether two factories share the same
    // interactor objects depends on how those bindings are scoped, not on this adapter.
    return new BulkActionOnItemsFactory(contextBinding.get(), addAlbumToPlaylistBinding.get(), addAlbumToFavoritesBinding.get(), addArtistsToPlaylistBinding.get(), addArtistToFavoritesBinding.get(), addTracksToPlaylistBinding.get(), addTracksToFavoritesBinding.get(), removeTracksFromFavoritesBinding.get(), removeTracksFromPlaylistBinding.get(), addAlbumsToQueueBinding.get(), addTracksToQueueBinding.get());
  }

}
