/*
 * Handles detail-view actions for a playlist, which the DAO knows only by name. Play and
 * add-to-queue build a service intent on the caller's thread and start the service from the
 * executor. Adding to another playlist or to the favorites reads this playlist's tracks and writes
 * them in one background task. saveTrackOrder replaces the stored content with the given order.
 */
package com.wellelin.beater.core.interactors.mediastore.impl;

import android.content.Context;
import android.content.Intent;

import com.wellelin.beater.core.dao.IPlaylistDao;
import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.interactors.mediastore.ActionOnRootItem;
import com.wellelin.beater.core.model.MediaStoreItem;
import com.wellelin.beater.core.model.Playlist;
import com.wellelin.beater.core.services.PlaybackService;
import com.wellelin.beater.utils.injection.InjectApplicationContext;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.Future;

import javax.inject.Inject;

/**
 * Actions on the playlist shown in a detail view; saveTrackOrder saves the reordered tracks as the
 * playlist's new content.
 */
public class ActionOnPlaylist implements ActionOnRootItem {

    private final Context context;
    private final IExecutor executor;
    private final IPlaylistDao playlistDao;

    @Inject
    public ActionOnPlaylist(@InjectApplicationContext Context context, IExecutor executor, IPlaylistDao playlistDao) {
        this.context = context;
        this.executor = executor;
        this.playlistDao = playlistDao;
    }

    @Override
    public Future play(MediaStoreItem playlist) {
        // The playlist goes in as a Serializable extra; Playlist implements Serializable, so any
        // subclass fits.
        return startService(new Intent(context, PlaybackService.class).setAction("ACTION_LAUNCH_PLAYLIST").putExtra("data", (Serializable) playlist));
    }

    @Override
    public Future addToPlaylist(MediaStoreItem playlist, String playlistName) {
        return executor.submit(() -> playlistDao.addTracksToPlaylist(playlistName, playlistDao.getTracksOfPlaylist((Playlist) playlist)));
    }

    @Override
    public Future saveTrackOrder(MediaStoreItem playlist, List<Playlist> tracks) {
        // The playlist is addressed by its name because Playlist carries no id. The raw List cast
        // drops the element type, so the DAO gets the reordered items exactly as given.
        return executor.submit(() -> playlistDao.replaceTracksInPlaylist(((Playlist) playlist).getName(), (List) tracks));
    }

    @Override
    public Future addToQueue(MediaStoreItem playlist) {
        // Unlike addToPlaylist, queueing reads no tracks here; the service gets the playlist in a
        // one-element list.
        return startService(new Intent(context, PlaybackService.class).setAction("ACTION_QUEUEPLIST_SELECTION").putExtra("data", Lists.newArrayList((Playlist) playlist)));
    }

    @Override
    public Future addToFavorites(MediaStoreItem playlist) {
        return executor.submit(() -> playlistDao.addFavorites(playlistDao.getTracksOfPlaylist((Playlist) playlist)));
    }

    /**
     * Shared by play and addToQueue: the intent is already built, and only startService is
     * deferred to the executor.
     */
    private Future startService(Intent intent) {
        return executor.submit(() -> context.startService(intent));
    }
}
