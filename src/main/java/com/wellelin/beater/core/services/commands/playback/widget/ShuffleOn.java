/*
 * Turns shuffle on by calling setShuffle(true) on the playback service and returns START_STICKY.
 * The intent and context are ignored, so every run sets the same state.
 */
package com.wellelin.beater.core.services.commands.playback.widget;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.wellelin.beater.core.events.EventBus;
import com.wellelin.beater.core.services.IPlaybackService;
import com.wellelin.beater.core.services.commands.playback.AbsPlaybackIntentCommand;

public class ShuffleOn extends AbsPlaybackIntentCommand {

    public ShuffleOn(IPlaybackService playbackService,
                      EventBus eventBus) {
        super(playbackService, eventBus);
    }

    @Override
    public int execute(Intent intent, Context context) {
        playbackService.setShuffle(true);
        return Service.START_STICKY;
    }
}
