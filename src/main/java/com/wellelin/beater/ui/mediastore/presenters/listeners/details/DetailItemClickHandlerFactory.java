/*
 * Picks a click behaviour for a detail screen from the type of the item the screen shows. Album
 * and playlist details start playback from the clicked position through the injected play
 * interactors. An artist detail opens the detail screen of the clicked album, using the stored
 * Context. A caller asks createHandler once with the shown item, then passes that same item, the
 * list and the position to onItemClick.
 */
package com.wellelin.beater.ui.mediastore.presenters.listeners.details;

import android.content.Context;
import android.content.Intent;

import com.wellelin.beater.core.intents.IntentHelper;
import com.wellelin.beater.core.interactors.player.PlayAlbumFromPosition;
import com.wellelin.beater.core.interactors.player.PlayPlaylistFromPosition;
import com.wellelin.beater.core.model.AlbumVO;
import com.wellelin.beater.core.model.ArtistVO;
import com.wellelin.beater.core.model.MediaStoreItem;
import com.wellelin.beater.core.model.Playlist;
import com.wellelin.beater.utils.injection.InjectActivityContext;

import java.util.List;

import javax.inject.Inject;

public class DetailItemClickHandlerFactory {
    final Context context;
    final PlayAlbumFromPosition playAlbumFromPosition;
    final PlayPlaylistFromPosition playPlaylistFromPosition;

    @Inject
    public DetailItemClickHandlerFactory(@InjectActivityContext Context context,
                                         PlayAlbumFromPosition playAlbumFromPosition,
                                         PlayPlaylistFromPosition playPlaylistFromPosition) {
        super();
        this.context = context;
        this.playAlbumFromPosition = playAlbumFromPosition;
        this.playPlaylistFromPosition = playPlaylistFromPosition;
    }

    /**
     * Returns null for any other item type, including null, since instanceof fails on it, so
     * callers must check the result before use.
     */
    public DetailItemClickHandler createHandler(MediaStoreItem clickedItem) {
        if (clickedItem instanceof AlbumVO) {
            return new DetailItemClickHandler() {
                @Override
                public void onItemClick(MediaStoreItem clickedItem, List<? extends MediaStoreItem> tracks, int position) {
                    // Casts the item passed to onItemClick, not the one given to createHandler, so
                    // callers must pass an album again. The track list is ignored and only the
                    // position is used.
                    AlbumVO album = (AlbumVO) clickedItem;

                    playAlbumFromPosition.playAlbumFromPosition(album, position);
                }
            };
        } else if (clickedItem instanceof Playlist) {
            return new DetailItemClickHandler() {
                @Override
                public void onItemClick(MediaStoreItem clickedItem, List<? extends MediaStoreItem> tracks, int position) {
                    Playlist playlist = (Playlist) clickedItem;

                    playPlaylistFromPosition.playPlaylistFromPosition(playlist, position);
                }
            };
        } else if (clickedItem instanceof ArtistVO) {
            return new DetailItemClickHandler() {
                @Override
                @SuppressWarnings("unchecked")
                public void onItemClick(MediaStoreItem clickedItem, List<? extends MediaStoreItem> albums, int position) {
                    // Here the list itself must hold an AlbumVO at position, otherwise the cast
                    // throws. The clicked item argument is ignored.
                    Intent detailsIntent = IntentHelper.albumDetailIntent(context, (AlbumVO) albums.get(position));

                    context.startActivity(detailsIntent);
                }
            };
        }
        return null;
    }
}
