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
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;

/**
 * Play albums, either a selection of albums or one album from a given position.
 */
public class PlayAlbum extends AbsPlaybackIntentCommand {

    private final IPlayingQueue playingQueue;
    private final ITrackDao trackDao;

    public PlayAlbum(final IPlaybackService playbackService, final IPlayingQueue playingQueue, final ITrackDao trackDao, final EventBus eventBus) {
        super(playbackService, eventBus);
        this.playingQueue = playingQueue;
        this.trackDao = trackDao;
    }

    /**
     * The two selection actions rebuild the queue, and PLAY_ALBUM_FROM_POSITION takes a separate
     * path. Any other action changes nothing and still returns START_STICKY.
     */
    @Override
    public int execute(Intent intent, Context context) {

        final List<AlbumVO> albums = Lists.newArrayList();
        if ("ACTION_PLAYALBUM_SELECTION".equals(intent.getAction())) {
            // The "data" extra must be a List of AlbumVO. If it is missing, addAll throws
            // NullPointerException.
            albums.addAll((List<AlbumVO>) intent.getSerializableExtra("data"));
        }
        if ("PLAY_ALBUM".equals(intent.getAction())) {
            albums.add((AlbumVO) intent.getSerializableExtra("album"));
        }

        // The queue is cleared and refilled, then stopped before its current track is handed to
        // the service.
        if (!albums.isEmpty()) {
            final Collection<TrackVO> tracks = trackDao.getTracksOfAlbums(albums);
            playingQueue.clear();
            playingQueue.addTracks(tracks);
            playingQueue.rewind();
            playbackService.playTrack(playingQueue.getCurrentTrack());
        }

        if ("PLAY_ALBUM_FROM_POSITION".equals(intent.getAction())) {
            final AlbumVO album = (AlbumVO) intent.getSerializableExtra("album");
            // Defaults to 0 when the extra is missing.
            final int position = intent.getIntExtra("position", 0);
            final Collection<TrackVO> tracks = trackDao.getTracksOfAlbums(Lists.newArrayList(album));
            // A stopped service gets the new queue through playSilently, with auto start off.
            // Otherwise the queue is replaced and played directly.
            if (playbackService.isIdle()) {
                playSilently(position, tracks);
            } else {
                replaceQueueAndPlay(position, tracks);
            }
        }

        return Service.START_STICKY;
    }

    /**
     * Replaces the queue and plays from the given position with auto start turned off while
     * doing so, then turns auto start back on.
     * @param position
     * @param tracks
     */
    private void playSilently(final int position, final Collection<TrackVO> tracks) {
        playbackService.setAutoStart(false);
        replaceQueueAndPlay(position, tracks);
        playbackService.setAutoStart(true);
    }

    /**
     * Replaces the tracks in queue with the ones that arrived, jumps to the given position and
     * plays the current track.
     * @param position
     * @param tracks
     */
    private void replaceQueueAndPlay(final int position, final Collection<TrackVO> tracks) {
        playingQueue.replaceTracks(tracks, true);
        playingQueue.jumpTo(position);
        playbackService.playTrack(playingQueue.getCurrentTrack());
    }

}
