/*
 * Runs the previous-track command on behalf of a remote control and then announces it. Its own
 * PlaybackPrevious, built on the same service and event bus, does the work, and a RemotePlayback
 * event is posted after that command has returned.
 */
package com.wellelin.beater.core.services.commands.playback.remote;

import android.content.Context;
import android.content.Intent;

import com.wellelin.beater.core.events.EventBus;
import com.wellelin.beater.core.events.RemotePlayback;
import com.wellelin.beater.core.services.IPlaybackService;
import com.wellelin.beater.core.services.commands.playback.AbsPlaybackIntentCommand;
import com.wellelin.beater.core.services.commands.playback.PlaybackPrevious;

public class RemotePlaybackPrevious extends AbsPlaybackIntentCommand {

    private final PlaybackPrevious playbackPrevious;

    public RemotePlaybackPrevious(IPlaybackService playbackService, EventBus eventBus) {
        super(playbackService, eventBus);
        this.playbackPrevious = new PlaybackPrevious(playbackService, eventBus);
    }

    @Override
    public int execute(Intent intent, Context context) {
        // The delegate's return value is passed back unchanged; if the delegate throws, no event
        // is posted.
        int startId = this.playbackPrevious.execute(intent, context);
        eventBus.post(new RemotePlayback());
        return startId;
    }
}
