/*
 * Plays the intent's data URI directly through the playback service, without reading or changing
 * the playing queue.
 */
package com.wellelin.beater.core.services.commands.playback;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.wellelin.beater.core.events.EventBus;
import com.wellelin.beater.core.services.IPlaybackService;
import com.wellelin.beater.utils.IPlayingQueue;

public class PlayTrackFromUri extends AbsPlaybackIntentCommand {

    private final IPlayingQueue playingQueue;

    public PlayTrackFromUri(final IPlaybackService playbackService, final IPlayingQueue playingQueue, final EventBus eventBus) {
        super(playbackService, eventBus);
        this.playingQueue = playingQueue;
    }

    @Override
    public int execute(Intent intent, Context context) {
        final Uri uri = intent.getData();
        playbackService.playUri(uri);
        // Unlike the other playback commands, this returns START_STICKY_COMPATIBILITY, which does
        // not guarantee that the service is restarted after being killed.
        return Service.START_STICKY_COMPATIBILITY;
    }

}
