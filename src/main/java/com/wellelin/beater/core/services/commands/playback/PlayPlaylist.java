/*
 * Plays playlists by replacing the playing queue with their tracks. A from-position intent loads
 * one playlist, jumps to the given index and plays there. Any other intent concatenates, in order,
 * the one or many playlists from the data extra and plays the queue's current track after the
 * replacement.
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
 * Play Playlist commands which start to play some playlists, or one playlist from a given
 * position.
 */
public class PlayPlaylist extends AbsPlaybackIntentCommand {

    private final IPlayingQueue playingQueue;
    private final IPlaylistDao playlistDao;

    public PlayPlaylist(final IPlaybackService playbackService, final IPlayingQueue playingQueue, final IPlaylistDao playlistDao, final EventBus eventBus) {
        super(playbackService, eventBus);
        this.playingQueue = playingQueue;
        this.playlistDao = playlistDao;
    }

    @Override
    public int execute(Intent intent, Context context) {

        if ("ACTION_PLAYPLAYLIST_FROM_POSITION".equals(intent.getAction())) {
            final Playlist playlist = (Playlist) intent.getSerializableExtra("playlist");
            // A missing position defaults to 0, the first track.
            final int position = intent.getIntExtra("position", 0);
            playingQueue.replaceTracks(playlistDao.getTracksOfPlaylist(playlist), true);
            playingQueue.jumpTo(position);
            playbackService.playTrack(playingQueue.getCurrentTrack());
        } else {
            final List<Playlist> playlists = Lists.newArrayList();
            // The two actions are checked separately, but an intent carries one action, so at most
            // one adds to the list; any other action leaves it empty.
            if ("ACTION_LAUNCH_PLAYLIST".equals(intent.getAction())) {
                // single selection
                playlists.add((Playlist) intent.getSerializableExtra("data"));
            }

            if ("ACTION_PLAYPLIST_SELECTION".equals(intent.getAction())) {
                // multiple selection
                playlists.addAll((List<Playlist>) intent.getSerializableExtra("data"));
            }

            final List<TrackVO> tracks = Lists.newArrayList();
            // Tracks are appended playlist by playlist. With playlists of 3 and 5 tracks the queue
            // gets 8, with the first playlist's tracks in front.
            for (final Playlist playlist : playlists) {
                tracks.addAll(playlistDao.getTracksOfPlaylist(playlist));
            }

            // With no tracks, the queue is left as it was and nothing plays.
            if (!tracks.isEmpty()) {
                playingQueue.replaceTracks(tracks, true);
                playbackService.playTrack(playingQueue.getCurrentTrack());
            }
        }
        return Service.START_STICKY;
    }
}
