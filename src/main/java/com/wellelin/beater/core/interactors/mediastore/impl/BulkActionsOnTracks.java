/*
 * Carries out actions on a whole selection of track items: it plays them, adds them to a named
 * playlist, to the favorites or to the queue, and removes them from the favorites or from a
 * playlist. Each action first turns the MediaStoreItem list into a new List of TrackVO through
 * toTracks, then passes it to one of the five injected action objects and returns that object's
 * Future. For removal, the type of the container item picks the action, and only Favorites and
 * Playlist containers are handled. Playing sends the converted list in a service Intent started on
 * the stored Context.
 */
package com.wellelin.beater.core.interactors.mediastore.impl;

import android.content.Context;
import android.content.Intent;

import com.wellelin.beater.core.intents.ServicesIntentBuilder;
import com.wellelin.beater.core.interactors.mediastore.BulkActionOnItem;
import com.wellelin.beater.core.interactors.playlists.AddTracksToFavorites;
import com.wellelin.beater.core.interactors.playlists.AddTracksToPlaylist;
import com.wellelin.beater.core.interactors.playlists.AddTracksToQueue;
import com.wellelin.beater.core.interactors.playlists.RemoveTracksFromFavorites;
import com.wellelin.beater.core.interactors.playlists.RemoveTracksFromPlaylist;
import com.wellelin.beater.core.model.Favorites;
import com.wellelin.beater.core.model.MediaStoreItem;
import com.wellelin.beater.core.model.Playlist;
import com.wellelin.beater.core.model.TrackVO;
import com.google.common.base.Function;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.concurrent.Future;

public class BulkActionsOnTracks implements BulkActionOnItem {

    private final Context context;
    private final AddTracksToPlaylist playlistAction;
    private final AddTracksToFavorites favoritesAction;
    private final RemoveTracksFromFavorites removeFavoritesAction;
    private final RemoveTracksFromPlaylist removePlaylistAction;
    private final AddTracksToQueue queueAction;

    public BulkActionsOnTracks(Context context, AddTracksToPlaylist playlistAction,
                               AddTracksToFavorites favoritesAction,
                               RemoveTracksFromFavorites removeFavoritesAction,
                               RemoveTracksFromPlaylist removePlaylistAction,
                               AddTracksToQueue queueAction) {
        this.context = context;
        this.playlistAction = playlistAction;
        this.favoritesAction = favoritesAction;
        this.removeFavoritesAction = removeFavoritesAction;
        this.removePlaylistAction = removePlaylistAction;
        this.queueAction = queueAction;
    }

    @Override
    public void playItems(List<MediaStoreItem> selection) {
        // The list is converted eagerly, before the intent is built, so a non-TrackVO item throws
        // ClassCastException and no service is started.
        List<TrackVO> items = toTracks(selection);
        Intent playTrackIntent = new ServicesIntentBuilder()
                .setContext(context)
                .setTracks(items)
                .playTrackSelectionIntent();
        context.startService(playTrackIntent);
    }

    @Override
    public Future addItemsToNamedPlaylist(String playlistName, List<MediaStoreItem> items) {
        List<TrackVO> tracks = toTracks(items);
        return playlistAction.addToPlaylist(tracks, playlistName);
    }

    @Override
    public Future addItemsToFavorites(List<MediaStoreItem> items) {
        List<TrackVO> tracks = toTracks(items);
        return favoritesAction.addToFavorites(tracks);
    }

    @Override
    public Future addItemsToQueue(List<MediaStoreItem> items) {
        return queueAction.addToQueue(toTracks(items));
    }

    @Override
    public Future removeItemsFromPlaylist(MediaStoreItem mediaStoreItem, List<MediaStoreItem> items) {
        // Favorites is tested before Playlist, so an item that is both takes the favorites path.
        if (mediaStoreItem instanceof Favorites) {
            List<TrackVO> tracks = toTracks(items);
            return removeFavoritesAction.removeFromFavorites(tracks);
        } else if (mediaStoreItem instanceof Playlist) {
            List<TrackVO> tracks = toTracks(items);
            // The action gets the target playlist only as the name from getName(), not as the
            // Playlist object.
            return removePlaylistAction.removeFromPlaylist(tracks, ((Playlist) mediaStoreItem).getName());
        } else {
            throw new RuntimeException("Not yet implemented");
        }
    }

    /**
     * Copying the lazy transform into a new ArrayList runs every cast now; an empty selection
     * gives an empty list, and null items stay null.
     */
    private List<TrackVO> toTracks(List<MediaStoreItem> items) {
        return Lists.newArrayList(Iterables.transform(items, new ToTrack(this)));
    }

    /**
     * Guava Function that casts each MediaStoreItem to TrackVO; any other type throws
     * ClassCastException when apply runs on it.
     */
    static class ToTrack implements Function {

        final BulkActionsOnTracks bulkActions;

        ToTrack(BulkActionsOnTracks bulkActions) {
            this.bulkActions = bulkActions;
        }

        @Override
        public Object apply(Object input) {
            return toTrackVo((MediaStoreItem) input);
        }

        public TrackVO toTrackVo(MediaStoreItem mediaStoreItem) {
            return (TrackVO) mediaStoreItem;
        }
    }
}
