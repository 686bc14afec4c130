/*
 * Routes the detail-view actions for one album. Play sends a start intent to the playback service
 * from the executor, while the playlist, queue and favorites actions go to the album use cases,
 * each given a one-element list. Reordering is refused because only playlists keep a track order.
 */
package com.wellelin.beater.core.interactors.mediastore.impl;

import android.content.Context;
import android.content.Intent;

import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.interactors.mediastore.ActionOnRootItem;
import com.wellelin.beater.core.interactors.playlists.AddAlbumToFavorites;
import com.wellelin.beater.core.interactors.playlists.AddAlbumToPlaylist;
import com.wellelin.beater.core.interactors.playlists.AddAlbumsToQueue;
import com.wellelin.beater.core.model.MediaStoreItem;
import com.wellelin.beater.core.model.Playlist;
import com.wellelin.beater.core.services.PlaybackService;
import com.wellelin.beater.utils.injection.InjectApplicationContext;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Future;

import javax.inject.Inject;

/**
 * Actions on the album shown in a detail view.
 */
public class ActionOnAlbum implements ActionOnRootItem {

    private final Context context;
    private final IExecutor executor;
    private final AddAlbumToPlaylist playlistAction;
    private final AddAlbumToFavorites favoritesAction;
    private final AddAlbumsToQueue queueAction;

    @Inject
    public ActionOnAlbum(@InjectApplicationContext Context context, IExecutor executor, AddAlbumToPlaylist playlistAction,
                         AddAlbumToFavorites favoritesAction, AddAlbumsToQueue queueAction) {
        this.context = context;
        this.executor = executor;
        this.playlistAction = playlistAction;
        this.favoritesAction = favoritesAction;
        this.queueAction = queueAction;
    }

    @Override
    public Future play(MediaStoreItem album) {
        // The album goes into the intent as a Serializable extra, so the item at runtime must be
        // serializable, which AlbumVO is. The intent is built now and only startService runs on
        // the executor, so the Future completes once startService returns, not when playback
        // starts.
        Intent intent = new Intent(context, PlaybackService.class).setAction("PLAY_ALBUM").putExtra("album", (Serializable) album);
        return executor.submit(() -> context.startService(intent));
    }

    @Override
    public Future addToPlaylist(MediaStoreItem album, String playlistName) {
        // The use cases take lists of albums, so the single album is wrapped in an immutable
        // one-element list; the track lookup and the write then run inside the use case.
        return playlistAction.addToPlaylist(Collections.singletonList(album), playlistName);
    }

    @Override
    public Future saveTrackOrder(MediaStoreItem album, List<Playlist> tracks) {
        // Throws for every argument, so callers must offer reordering only for playlists.
        throw new UnsupportedOperationException("Only playlists can be reordered");
    }

    @Override
    public Future addToQueue(MediaStoreItem album) {
        return queueAction.addToQueue(Collections.singletonList(album));
    }

    @Override
    public Future addToFavorites(MediaStoreItem album) {
        return favoritesAction.addToFavorites(Collections.singletonList(album));
    }
}
