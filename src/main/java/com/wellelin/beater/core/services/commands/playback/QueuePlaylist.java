/*
 * Appends the tracks of the selected playlists to the playing queue without starting playback.
 * Only the playlist selection action fills the list from the data extra; any other action leaves
 * it empty, and nothing is queued.
 */
package com.wellelin.beater.core.services.commands.playback;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.wellelin.beater.core.dao.IPlaylistDao;
import com.wellelin.beater.core.events.EventBus;
import com.wellelin.beater.core.model.Playlist;
import com.wellelin.beater.core.model.TrackVO;
import com.wellelin.beater.core.services.IPlaybackService;
import com.wellelin.beater.utils.IPlayingQueue;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * Queue playlist commands which compute the playlist content and then enqueue them.
 */
public class QueuePlaylist extends AbsPlaybackIntentCommand {

    private final IPlayingQueue playingQueue;
    private final IPlaylistDao playlistDao;

    public QueuePlaylist(final IPlaybackService playbackService, final IPlayingQueue playingQueue, final IPlaylistDao playlistDao, final EventBus eventBus) {
        super(playbackService, eventBus);
        this.playingQueue = playingQueue;
        this.playlistDao = playlistDao;
    }

    @Override
    public int execute(Intent intent, Context context) {
        final List<Playlist> playlists = Lists.newArrayList();
        if ("ACTION_QUEUEPLIST_SELECTION".equals(intent.getAction())) {
            playlists.addAll((List<Playlist>) intent.getSerializableExtra("data"));
        }

        // Each playlist is looked up and appended in its own call, so the queue keeps the
        // selection order: playlists of 2 and 4 tracks add 2 and then 4 at the end.
        for (final Playlist playlist : playlists) {
            final List<TrackVO> tracks = playlistDao.getTracksOfPlaylist(playlist);
            playingQueue.addTracks(tracks);
        }

        return Service.START_STICKY;
    }

}
