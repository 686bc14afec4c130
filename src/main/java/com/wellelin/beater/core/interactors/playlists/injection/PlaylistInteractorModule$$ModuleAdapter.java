/*
 * Registers every provider of PlaylistInteractorModule with an object graph. The graph creates
 * this adapter and obtains a module instance, using newModule when the caller supplies none. It
 * then calls getBindings, which wraps that one instance in an adapter per provider method and
 * files each adapter under its interface's name. Each key string here has to equal the one its
 * adapter passes to its superclass, or lookups will not find it.
 */
package com.wellelin.beater.core.interactors.playlists.injection;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for {@link PlaylistInteractorModule}.
 */
public final class PlaylistInteractorModule$$ModuleAdapter extends ModuleAdapter<PlaylistInteractorModule> {
  /**
   * The module declares no entry-point types, static injections or included modules, so all three
   * lists are empty.
   */
  private static final String[] INJECTS = new String[0];
  private static final Class<?>[] STATIC_INJECTIONS = new Class[0];
  private static final Class<?>[] INCLUDES = new Class[0];

  public PlaylistInteractorModule$$ModuleAdapter() {
    // After the lists come the flags: overrides false, complete false and library true, mirroring
    // the @Module attributes. Because the module is incomplete, dependencies such as the Impl
    // classes may be bound outside it.
    super(PlaylistInteractorModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public PlaylistInteractorModule newModule() {
    // Used when the graph is built without a caller-supplied PlaylistInteractorModule. The module
    // has no fields, so a fresh instance behaves like any other.
    return new PlaylistInteractorModule();
  }

  /**
   * All fourteen adapters receive the same module object, and each registers under the fully
   * qualified name of the interface it provides.
   */
  @Override public void getBindings(BindingsGroup bindings, PlaylistInteractorModule module) {
    bindings.contributeProvidesBinding("com.wellelin.beater.core.interactors.playlists.GetPlaylists", new PlaylistInteractorModule$$ModuleAdapter$ProvideGetPlaylistsProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.wellelin.beater.core.interactors.playlists.AddQueueToPlaylist", new PlaylistInteractorModule$$ModuleAdapter$ProvideAddQueueToPlaylistProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.wellelin.beater.core.interactors.playlists.AddAlbumToPlaylist", new PlaylistInteractorModule$$ModuleAdapter$ProvideAddAlbumToPlaylistProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.wellelin.beater.core.interactors.playlists.AddTracksToPlaylist", new PlaylistInteractorModule$$ModuleAdapter$ProvideAddTracksToPlaylistProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.wellelin.beater.core.interactors.playlists.AddTracksToFavorites", new PlaylistInteractorModule$$ModuleAdapter$ProvideAddTracksToFavoritesProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.wellelin.beater.core.interactors.playlists.AddAlbumToFavorites", new PlaylistInteractorModule$$ModuleAdapter$ProvideAddAlbumToFavoritesProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.wellelin.beater.core.interactors.playlists.AddArtistToFavorites", new PlaylistInteractorModule$$ModuleAdapter$ProvideAddArtistToFavoritesProvidesAdapter(module));
    // The adapter named ProvideAddArtistToPlaylist is filed under the plural AddArtistsToPlaylist
    // key, the type its provider method returns.
    bindings.contributeProvidesBinding("com.wellelin.beater.core.interactors.playlists.AddArtistsToPlaylist", new PlaylistInteractorModule$$ModuleAdapter$ProvideAddArtistToPlaylistProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.wellelin.beater.core.interactors.playlists.RemoveTracksFromFavorites", new PlaylistInteractorModule$$ModuleAdapter$ProvideRemoveTracksFromFavoritesProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.wellelin.beater.core.interactors.playlists.RemoveTracksFromPlaylist", new PlaylistInteractorModule$$ModuleAdapter$ProvideRemoveTracksFromPlaylistProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.wellelin.beater.core.interactors.playlists.AddTracksToQueue", new PlaylistInteractorModule$$ModuleAdapter$ProvideAddTracksToQueueProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.wellelin.beater.core.interactors.playlists.AddAlbumsToQueue", new PlaylistInteractorModule$$ModuleAdapter$ProvideAddAlbumsToQueueProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.wellelin.beater.core.interactors.playlists.AddArtistsToQueue", new PlaylistInteractorModule$$ModuleAdapter$ProvideAddArtistsToQueueProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.wellelin.beater.core.interactors.playlists.AddArtistsTo", new PlaylistInteractorModule$$ModuleAdapter$ProvideAddArtistsToProvidesAdapter(module));
  }
}
