/*
 * Starts playback of the tracks by the artists in a selection intent. The artist list from the
 * data extra goes to the track DAO. The queue is then emptied, refilled with the result and
 * rewound, and its current track is handed to the playback service.
 */
package com.wellelin.beater.core.services.commands.playback;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.wellelin.beater.core.dao.ITrackDao;
import com.wellelin.beater.core.events.EventBus;
import com.wellelin.beater.core.model.ArtistVO;
import com.wellelin.beater.core.model.TrackVO;
import com.wellelin.beater.core.services.IPlaybackService;
import com.wellelin.beater.utils.IPlayingQueue;
import com.google.common.collect.Lists;

import java.util.Collection;

/**
 * Play the tracks of a list of artists.
 */
public class PlayArtist extends AbsPlaybackIntentCommand {

    private final IPlayingQueue playingQueue;
    private final ITrackDao trackDao;

    public PlayArtist(final IPlaybackService playbackService, final IPlayingQueue playingQueue, final ITrackDao trackDao, final EventBus eventBus) {
        super(playbackService, eventBus);
        this.playingQueue = playingQueue;
        this.trackDao = trackDao;
    }

    @Override
    public int execute(final Intent intent, final Context context) {
        final Collection<ArtistVO> artists = Lists.newArrayList();
        // Only this action fills the list; any other action leaves it empty, and the method just
        // returns START_STICKY.
        if ("ACTION_PLAY_ARTIST_SELECTION".equals(intent.getAction())) {
            artists.addAll((Collection<ArtistVO>) intent.getSerializableExtra("data"));
        }

        if (!artists.isEmpty()) {
            final Collection<TrackVO> tracks = trackDao.getTracksOfArtists(artists);
            // Clear, add and then rewind, so playback starts from the head of the new queue rather
            // than at the old position.
            playingQueue.clear();
            playingQueue.addTracks(tracks);
            playingQueue.rewind();
            playbackService.playTrack(playingQueue.getCurrentTrack());
        }

        return Service.START_STICKY;
    }
}
