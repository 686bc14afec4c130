/*
 * Advances the service's repeat mode by one step and returns START_STICKY. The current mode is
 * tested in order, off and then all, and exactly one switch method, named after the mode being
 * left, is called.
 */
package com.wellelin.beater.core.services.commands.playback.widget;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.wellelin.beater.core.events.EventBus;
import com.wellelin.beater.core.services.IPlaybackService;
import com.wellelin.beater.core.services.commands.playback.AbsPlaybackIntentCommand;

public class TogglePlayingMode extends AbsPlaybackIntentCommand {

    public TogglePlayingMode(IPlaybackService playbackService,
                             EventBus eventBus) {
        super(playbackService, eventBus);
    }

    @Override
    public int execute(Intent intent, Context context) {
        if (playbackService.isRepeatOff()) {
            playbackService.switchRepeatModeFromOff();
        } else {
            if (playbackService.isRepeatAll()) {
                playbackService.switchRepeatModeFromAll();
            } else {
                playbackService.switchRepeatModeFromOne();
            }
        }
        return Service.START_STICKY;
    }
}
