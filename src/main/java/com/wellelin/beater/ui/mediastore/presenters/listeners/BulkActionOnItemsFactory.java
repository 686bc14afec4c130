/*
 * Chooses a bulk action handler for a selected media-store item. Artists get a handler built on
 * the album interactors, while albums and playlists get one built on the track interactors. Unlike
 * the root-item factory, it creates a fresh handler object on every call, passing in the activity
 * Context and the interactors it received once at construction.
 */
package com.wellelin.beater.ui.mediastore.presenters.listeners;

import android.content.Context;

import com.wellelin.beater.core.interactors.mediastore.BulkActionOnItem;
import com.wellelin.beater.core.interactors.mediastore.impl.BulkActionsOnAlbums;
import com.wellelin.beater.core.interactors.mediastore.impl.BulkActionsOnTracks;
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
import com.wellelin.beater.core.model.AlbumVO;
import com.wellelin.beater.core.model.ArtistVO;
import com.wellelin.beater.core.model.MediaStoreItem;
import com.wellelin.beater.core.model.Playlist;
import com.wellelin.beater.utils.injection.InjectActivityContext;

import javax.inject.Inject;

public class BulkActionOnItemsFactory {

    /**
     * The Context injected under the InjectActivityContext qualifier, passed into every handler
     * this factory creates.
     */
    private final Context context;
    /**
     * The interactors are held for the factory's lifetime and shared by every handler it builds.
     */
    private final AddAlbumToPlaylist addAlbumToPlaylist;
    private final AddAlbumToFavorites addAlbumToFavorites;
    private final AddArtistsToPlaylist addArtistsToPlaylist;
    private final AddArtistToFavorites addArtistToFavorites;
    private final AddTracksToPlaylist addTracksToPlaylist;
    private final AddTracksToFavorites addTracksToFavorites;
    private final RemoveTracksFromFavorites removeTracksFromFavorites;
    private final RemoveTracksFromPlaylist removeTracksFromPlaylist;
    private final AddAlbumsToQueue addAlbumsToQueue;
    private final AddTracksToQueue addTracksToQueue;

    @Inject
    public BulkActionOnItemsFactory(@InjectActivityContext Context context, AddAlbumToPlaylist addAlbumToPlaylist, AddAlbumToFavorites addAlbumToFavorites,
                                    AddArtistsToPlaylist addArtistsToPlaylist, AddArtistToFavorites addArtistToFavorites,
                                    AddTracksToPlaylist addTracksToPlaylist, AddTracksToFavorites addTracksToFavorites,
                                    RemoveTracksFromFavorites removeTracksFromFavorites, RemoveTracksFromPlaylist removeTracksFromPlaylist,
                                    AddAlbumsToQueue addAlbumsToQueue, AddTracksToQueue addTracksToQueue) {
        this.context = context;
        this.addAlbumToPlaylist = addAlbumToPlaylist;
        this.addAlbumToFavorites = addAlbumToFavorites;
        this.addArtistsToPlaylist = addArtistsToPlaylist;
        this.addArtistToFavorites = addArtistToFavorites;
        this.addTracksToPlaylist = addTracksToPlaylist;
        this.addTracksToFavorites = addTracksToFavorites;
        this.removeTracksFromFavorites = removeTracksFromFavorites;
        this.removeTracksFromPlaylist = removeTracksFromPlaylist;
        this.addAlbumsToQueue = addAlbumsToQueue;
        this.addTracksToQueue = addTracksToQueue;
    }
    /**
     * Because each call allocates a new handler, callers that ask repeatedly get distinct objects.
     * The class tests run artist first, then album or playlist.
     */
    public BulkActionOnItem getBulkActionFor(MediaStoreItem item) {
        BulkActionOnItem action;

        if (item instanceof ArtistVO) {
            // Only the album-to-playlist, album-to-favorites and albums-to-queue interactors go
            // into this handler.
            action = new BulkActionsOnAlbums(context, addAlbumToPlaylist, addAlbumToFavorites, addAlbumsToQueue);
        } else if ((item instanceof AlbumVO) || (item instanceof Playlist)) {
            // Albums and playlists share this branch, so both get the same handler type, with the
            // track playlist, favorites, removal and queue interactors.
            action = new BulkActionsOnTracks(context, addTracksToPlaylist, addTracksToFavorites, removeTracksFromFavorites, removeTracksFromPlaylist, addTracksToQueue);
        } else {
            // A null item fails every instanceof check and reaches item.getClass(), which throws
            // NullPointerException instead of this message.
            throw new RuntimeException(String.format("BulkActionHandler not mapped for type [%s]", item.getClass()));
        }

        return action;
    }
}
