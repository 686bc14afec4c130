/*
 * Asks the playback service to refresh its widget, logs the request at debug level, and returns
 * START_STICKY; the intent and context are not consulted.
 */
package com.wellelin.beater.core.services.commands.playback.widget;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.wellelin.beater.core.events.EventBus;
import com.wellelin.beater.core.services.IPlaybackService;
import com.wellelin.beater.core.services.commands.playback.AbsPlaybackIntentCommand;

import org.apache.log4j.Logger;

public class InitWidget extends AbsPlaybackIntentCommand {

    private static final Logger logger = Logger.getLogger(InitWidget.class);

    public InitWidget(IPlaybackService playbackService, EventBus eventBus) {
        super(playbackService, eventBus);
    }

    @Override
    public int execute(Intent intent, Context context) {
        logger.debug("execute init widget command");
        // No playback state is changed here; updateWidget is the only service call.
        playbackService.updateWidget();
        return Service.START_STICKY;
    }
}
