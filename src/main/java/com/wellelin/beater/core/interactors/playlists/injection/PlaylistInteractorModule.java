/*
 * Binds each playlist, favorites and queue interface to one concrete class. Every provider method
 * takes the implementation as a parameter, so the graph constructs it and fills its dependencies,
 * then returns the same object typed as the interface. Because of @Singleton, the graph calls each
 * method once and reuses the result for that interface key.
 */
package com.wellelin.beater.core.interactors.playlists.injection;

import com.wellelin.beater.core.interactors.playlists.AddAlbumToFavorites;
import com.wellelin.beater.core.interactors.playlists.AddAlbumToPlaylist;
import com.wellelin.beater.core.interactors.playlists.AddAlbumsToQueue;
import com.wellelin.beater.core.interactors.playlists.AddArtistToFavorites;
import com.wellelin.beater.core.interactors.playlists.AddArtistsTo;
import com.wellelin.beater.core.interactors.playlists.AddArtistsToPlaylist;
import com.wellelin.beater.core.interactors.playlists.AddArtistsToQueue;
import com.wellelin.beater.core.interactors.playlists.AddQueueToPlaylist;
import com.wellelin.beater.core.interactors.playlists.AddTracksToFavorites;
import com.wellelin.beater.core.interactors.playlists.AddTracksToPlaylist;
import com.wellelin.beater.core.interactors.playlists.AddTracksToQueue;
import com.wellelin.beater.core.interactors.playlists.GetPlaylists;
import com.wellelin.beater.core.interactors.playlists.RemoveTracksFromFavorites;
import com.wellelin.beater.core.interactors.playlists.RemoveTracksFromPlaylist;
import com.wellelin.beater.core.interactors.playlists.impl.AddAlbumToFavoriteImpl;
import com.wellelin.beater.core.interactors.playlists.impl.AddAlbumToPlaylistImpl;
import com.wellelin.beater.core.interactors.playlists.impl.AddAlbumsToQueueImpl;
import com.wellelin.beater.core.interactors.playlists.impl.AddArtistToFavoritesImpl;
import com.wellelin.beater.core.interactors.playlists.impl.AddArtistsToImpl;
import com.wellelin.beater.core.interactors.playlists.impl.AddArtistsToPlaylistImpl;
import com.wellelin.beater.core.interactors.playlists.impl.AddArtistsToQueueImpl;
import com.wellelin.beater.core.interactors.playlists.impl.AddQueueToPlaylistInteractor;
import com.wellelin.beater.core.interactors.playlists.impl.AddTracksToFavoritesImpl;
import com.wellelin.beater.core.interactors.playlists.impl.AddTracksToPlaylistImpl;
import com.wellelin.beater.core.interactors.playlists.impl.AddTracksToQueueImpl;
import com.wellelin.beater.core.interactors.playlists.impl.GetPlaylistsInteractor;
import com.wellelin.beater.core.interactors.playlists.impl.RemoveTracksFromFavoritesImpl;
import com.wellelin.beater.core.interactors.playlists.impl.RemoveTracksFromPlaylistImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * library = true lets these bindings go unrequested without a validation error. complete = false
 * lets the implementation parameters come from bindings outside this module.
 */
@Module(library = true, complete = false)
public class PlaylistInteractorModule {

    /**
     * GetPlaylists resolves to GetPlaylistsInteractor rather than an Impl class, and the argument
     * is returned unchanged.
     */
    @Provides
    @Singleton
    protected GetPlaylists provideGetPlaylists(GetPlaylistsInteractor playlists) {
        return playlists;
    }

    /**
     * AddQueueToPlaylist is likewise backed by an Interactor-named class, and its adapter requests
     * that exact class name.
     */
    @Provides
    @Singleton
    protected AddQueueToPlaylist provideAddQueueToPlaylist(AddQueueToPlaylistInteractor playlists) {
        return playlists;
    }

    /**
     * Returning the argument makes the graph-built AddAlbumToPlaylistImpl the single
     * AddAlbumToPlaylist instance.
     */
    @Provides
    @Singleton
    protected AddAlbumToPlaylist provideAddAlbumToPlaylist(AddAlbumToPlaylistImpl playlists) {
        return playlists;
    }

    /**
     * Same pattern: AddTracksToPlaylist is served by the one AddTracksToPlaylistImpl the graph
     * creates for this binding.
     */
    @Provides
    @Singleton
    protected AddTracksToPlaylist provideAddTracksToPlaylist(AddTracksToPlaylistImpl playlists) {
        return playlists;
    }

    /**
     * The favorites interface for tracks maps directly to its Impl, with no wrapping or
     * conversion.
     */
    @Provides
    @Singleton
    protected AddTracksToFavorites provideAddTracksToFavorites(AddTracksToFavoritesImpl playlists) {
        return playlists;
    }

    /**
     * The implementation class name lacks the trailing s of the AddAlbumToFavorites interface, and
     * the adapter's requested key must spell it the same way.
     */
    @Provides
    @Singleton
    protected AddAlbumToFavorites provideAddAlbumToFavorites(AddAlbumToFavoriteImpl playlists) {
        return playlists;
    }

    @Provides
    @Singleton
    protected AddArtistToFavorites provideAddArtistToFavorites(AddArtistToFavoritesImpl playlists) {
        return playlists;
    }

    /**
     * The method name uses the singular Artist but returns AddArtistsToPlaylist. Its adapter
     * refers to this method by name, so renaming it requires changing both.
     */
    @Provides
    @Singleton
    protected AddArtistsToPlaylist provideAddArtistToPlaylist(AddArtistsToPlaylistImpl playlists) {
        return playlists;
    }

    /**
     * The removal interface for favorites is handed the graph-built RemoveTracksFromFavoritesImpl
     * as is.
     */
    @Provides
    @Singleton
    protected RemoveTracksFromFavorites provideRemoveTracksFromFavorites(
            RemoveTracksFromFavoritesImpl playlists
    ) {
        return playlists;
    }

    /**
     * Playlist track removal is bound the same way, to RemoveTracksFromPlaylistImpl.
     */
    @Provides
    @Singleton
    protected RemoveTracksFromPlaylist provideRemoveTracksFromPlaylist(
            RemoveTracksFromPlaylistImpl playlists
    ) {
        return playlists;
    }

    /**
     * The queue interface for tracks is bound to its Impl, and the parameter is returned
     * unchanged.
     */
    @Provides
    @Singleton
    protected AddTracksToQueue provideAddTracksToQueue(AddTracksToQueueImpl tracks) {
        return tracks;
    }

    /**
     * AddAlbumsToQueue follows the same pass-through binding, to AddAlbumsToQueueImpl.
     */
    @Provides
    @Singleton
    protected AddAlbumsToQueue provideAddAlbumsToQueue(AddAlbumsToQueueImpl albums) {
        return albums;
    }

    /**
     * AddArtistsToQueue is bound to AddArtistsToQueueImpl and reused for every injection of the
     * interface within one graph.
     */
    @Provides
    @Singleton
    protected AddArtistsToQueue provideAddArtistsToQueue(AddArtistsToQueueImpl artists) {
        return artists;
    }

    /**
     * AddArtistsTo is bound to AddArtistsToImpl through the same pass-through.
     */
    @Provides
    @Singleton
    protected AddArtistsTo provideAddArtistsTo(AddArtistsToImpl artists) {
        return artists;
    }
}
