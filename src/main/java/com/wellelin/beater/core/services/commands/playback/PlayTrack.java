/*
 * Turns track intents into playback. One action plays a single track directly without touching the
 * queue. The others rebuild the queue from a selection or a single track and start at a requested
 * position, which is adjusted when the queue is shuffled.
 */
package com.wellelin.beater.core.services.commands.playback;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.wellelin.beater.core.events.EventBus;
import com.wellelin.beater.core.model.TrackVO;
import com.wellelin.beater.core.services.IPlaybackService;
import com.wellelin.beater.utils.IPlayingQueue;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;

/**
 *  Play a track from an intent.
 */
public class PlayTrack extends AbsPlaybackIntentCommand {

    private static final Logger logger = Logger.getLogger(PlayTrack.class);
    private final IPlayingQueue playingQueue;

    public PlayTrack(final IPlaybackService playbackService, final IPlayingQueue playingQueue, final EventBus eventBus) {
        super(playbackService, eventBus);
        this.playingQueue = playingQueue;
    }

    @Override
    public int execute(final Intent intent, final Context context) {

        final List<TrackVO> tracks = Lists.newArrayList();
        if ("ACTION_PLAY_ALL_TRACK_FROM".equals(intent.getAction())) {
            // The track is read from the extras bundle, and the queue keeps its current contents.
            playbackService.playTrack((TrackVO) intent.getExtras().get("data"));
        } else {

            if ("ACTION_PLAYTRACK_SELECTION".equals(intent.getAction())) {
                logger.debug("Play track selection intent received");
                final Collection<TrackVO> collection = (Collection<TrackVO>) intent.getSerializableExtra("data");
                tracks.addAll(collection);
            }

            if ("PLAY_TRACK".equals(intent.getAction())) {
                // Here the track comes as a Parcelable extra, while the selection action reads a
                // Serializable collection.
                tracks.add((TrackVO) intent.getParcelableExtra("data"));
            }

            if (!tracks.isEmpty()) {
                playingQueue.clear();
                playingQueue.addTracks(tracks);
                playingQueue.rewind();
                // Defaults to 0 when the intent has no position.
                int position = intent.getIntExtra("position", 0);
                // In shuffle mode, the shuffled slot of the requested index is passed to moveTrack
                // together with 0. The position is then reset to 0 so that jumpTo starts at the
                // head; for example, a requested 4 becomes 0.
                if (playingQueue.isShuffled()) {
                    // the selected track is moved to the head of the shuffled queue
                    playingQueue.moveTrack(0, playingQueue.getShufflePosition(position));
                    position = 0;
                }
                // jump to the correct track and play it regardless if the select track
                // is the shuffled one or the real one.
                playingQueue.jumpTo(position);
                playbackService.playTrack(playingQueue.getCurrentTrack());
            }
        }

        return Service.START_STICKY;
    }
}
