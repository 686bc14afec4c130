/*
 * Starts playback through togglePlayback, and pauses first whenever the service reports that it is
 * playing, so in that case the toggle always follows a pause. Returns START_STICKY and ignores the
 * intent and context.
 */
package com.wellelin.beater.core.services.commands.playback;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.wellelin.beater.core.events.EventBus;
import com.wellelin.beater.core.services.IPlaybackService;

public class StartPlayback extends AbsPlaybackIntentCommand {

    public StartPlayback(IPlaybackService playbackService, EventBus eventBus) {
        super(playbackService, eventBus);
    }

    @Override
    public int execute(Intent intent, Context context) {
        if(playbackService.isPlaying()) {
            playbackService.pausePlayback();
        }
        playbackService.togglePlayback();
        return Service.START_STICKY;
    }
}
