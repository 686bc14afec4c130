/*
 * Handles a shutdown command by calling halt on the playback service and returning START_STICKY,
 * without reading the intent or the context.
 */
package com.wellelin.beater.core.services.commands.playback;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.wellelin.beater.core.events.EventBus;
import com.wellelin.beater.core.services.IPlaybackService;

public class Shutdown extends AbsPlaybackIntentCommand {

    public Shutdown(IPlaybackService playbackService, EventBus eventBus) {
        super(playbackService, eventBus);
    }

    @Override
    public int execute(Intent intent, Context context) {
        playbackService.halt();
        return Service.START_STICKY;
    }
}
