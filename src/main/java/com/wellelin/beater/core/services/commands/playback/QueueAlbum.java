/*
 * Appends the tracks of the albums in the intent's data extra to the end of the playing queue and
 * leaves current playback untouched; the action is not checked.
 */
package com.wellelin.beater.core.services.commands.playback;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.wellelin.beater.core.dao.ITrackDao;
import com.wellelin.beater.core.events.EventBus;
import com.wellelin.beater.core.model.AlbumVO;
import com.wellelin.beater.core.model.TrackVO;
import com.wellelin.beater.core.services.IPlaybackService;
import com.wellelin.beater.utils.IPlayingQueue;

import java.util.Collection;
import java.util.List;

/**
 * Add albums to the queue
 */
public class QueueAlbum extends AbsPlaybackIntentCommand {

    private final ITrackDao trackDao;
    private final IPlayingQueue playingQueue;

    public QueueAlbum(final IPlaybackService playbackService, final IPlayingQueue playingQueue, final ITrackDao trackDao, final EventBus eventBus) {
        super(playbackService, eventBus);
        this.trackDao = trackDao;
        this.playingQueue = playingQueue;
    }

    @Override
    public int execute(Intent intent, Context context) {
        // Expects the data extra to hold a List of AlbumVO; the DAO resolves all the albums in one
        // call.
        final List<AlbumVO> albums = (List<AlbumVO>) intent.getSerializableExtra("data");
        final Collection<TrackVO> tracks = trackDao.getTracksOfAlbums(albums);
        // Nothing is played here; the tracks only join the queue behind what is already there.
        playingQueue.addTracks(tracks);
        return Service.START_STICKY;
    }
}
