/*
 * Stops playback by delegating to the playback service. The intent and context are ignored, and
 * START_STICKY asks Android to restart the service if it is killed.
 */
package com.wellelin.beater.core.services.commands.playback;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.wellelin.beater.core.events.EventBus;
import com.wellelin.beater.core.services.IPlaybackService;

public class PlaybackStop extends AbsPlaybackIntentCommand {

    public PlaybackStop(final IPlaybackService playbackService, final EventBus eventBus) {
        super(playbackService, eventBus);
    }

    @Override
    public int execute(Intent intent, Context context) {
        playbackService.stopPlayback();
        return Service.START_STICKY;
    }

}
