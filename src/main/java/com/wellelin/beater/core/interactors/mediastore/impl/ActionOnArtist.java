/*
 * Applies detail-view actions to the tracks of one artist. Play hands the artist to the playback
 * service in a one-element list extra. The playlist, queue and favorites actions each submit a
 * single task that first looks the tracks up through tracksOf and then writes them. The lookup
 * therefore runs off the calling thread, and each returned Future completes only after both steps
 * have run.
 */
package com.wellelin.beater.core.interactors.mediastore.impl;

import android.content.Context;
import android.content.Intent;

import com.wellelin.beater.core.dao.IPlaylistDao;
import com.wellelin.beater.core.dao.ITrackDao;
import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.interactors.mediastore.ActionOnRootItem;
import com.wellelin.beater.core.model.ArtistVO;
import com.wellelin.beater.core.model.MediaStoreItem;
import com.wellelin.beater.core.model.Playlist;
import com.wellelin.beater.core.services.PlaybackService;
import com.wellelin.beater.utils.IPlayingQueue;
import com.wellelin.beater.utils.injection.InjectApplicationContext;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Future;

import javax.inject.Inject;

/**
 * Actions on the artist shown in a detail view, applied to all of the artist's tracks. The track
 * lookup runs on the executor.
 */
public class ActionOnArtist implements ActionOnRootItem {

    private final Context context;
    private final IExecutor executor;
    private final ITrackDao trackDao;
    private final IPlaylistDao playlistDao;
    private final IPlayingQueue playingQueue;

    @Inject
    public ActionOnArtist(@InjectApplicationContext Context context, IExecutor executor, ITrackDao trackDao,
                          IPlaylistDao playlistDao, IPlayingQueue playingQueue) {
        this.context = context;
        this.executor = executor;
        this.trackDao = trackDao;
        this.playlistDao = playlistDao;
        this.playingQueue = playingQueue;
    }

    @Override
    public Future play(MediaStoreItem artist) {
        // The extra is a one-element ArrayList, so the service receives a list even for a single
        // artist. The cast needs an ArtistVO and throws ClassCastException here, on the caller's
        // thread, for any other item.
        Intent intent = new Intent(context, PlaybackService.class).setAction("ACTION_PLAY_ARTIST_SELECTION").putExtra("data", Lists.newArrayList((ArtistVO) artist));
        return executor.submit(() -> context.startService(intent));
    }

    @Override
    public Future addToPlaylist(MediaStoreItem artist, String playlistName) {
        // tracksOf is called inside the lambda, so the track query runs on the executor together
        // with the playlist write, not on the caller's thread.
        return executor.submit(() -> playlistDao.addTracksToPlaylist(playlistName, tracksOf(artist)));
    }

    @Override
    public Future saveTrackOrder(MediaStoreItem artist, List<Playlist> tracks) {
        // Throws for every argument, as artists have no stored order.
        throw new UnsupportedOperationException("Only playlists can be reordered");
    }

    @Override
    public Future addToQueue(MediaStoreItem artist) {
        return executor.submit(() -> playingQueue.addTracks(tracksOf(artist)));
    }

    @Override
    public Future addToFavorites(MediaStoreItem artist) {
        return executor.submit(() -> playlistDao.addFavorites(tracksOf(artist)));
    }

    private Collection tracksOf(MediaStoreItem artist) {
        // The DAO looks up tracks for a list of artists, so the single artist is wrapped in a
        // one-element list.
        return trackDao.getTracksOfArtists(Lists.newArrayList((ArtistVO) artist));
    }
}
