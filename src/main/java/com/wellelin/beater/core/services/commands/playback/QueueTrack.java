/*
 * Appends the tracks in the intent's data extra to the end of the playing queue, without checking
 * the action or starting playback.
 */
package com.wellelin.beater.core.services.commands.playback;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.wellelin.beater.core.events.EventBus;
import com.wellelin.beater.core.model.TrackVO;
import com.wellelin.beater.core.services.IPlaybackService;
import com.wellelin.beater.utils.IPlayingQueue;

import java.util.List;

/**
 * Add tracks to queue.
 */
public class QueueTrack extends AbsPlaybackIntentCommand {

    private final IPlayingQueue playingQueue;

    public QueueTrack(final IPlaybackService playbackService, final IPlayingQueue playingQueue, final EventBus eventBus) {
        super(playbackService, eventBus);
        this.playingQueue = playingQueue;
    }

    @Override
    public int execute(final Intent intent, final Context context) {
        // The data extra is expected to be a serialized List of TrackVO, not the single Parcelable
        // track that PlayTrack reads.
        final List<TrackVO> tracks = (List<TrackVO>) intent.getSerializableExtra("data");
        playingQueue.addTracks(tracks);
        return Service.START_STICKY;
    }
}
