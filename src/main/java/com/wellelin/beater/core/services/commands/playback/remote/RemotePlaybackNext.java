/*
 * Runs the next-track command on behalf of a remote control and then announces it. Its own
 * PlaybackNext, built on the same service and event bus, does the work, and a RemotePlayback event
 * is posted once that command returns.
 */
package com.wellelin.beater.core.services.commands.playback.remote;

import android.content.Context;
import android.content.Intent;

import com.wellelin.beater.core.events.EventBus;
import com.wellelin.beater.core.events.RemotePlayback;
import com.wellelin.beater.core.services.IPlaybackService;
import com.wellelin.beater.core.services.commands.playback.AbsPlaybackIntentCommand;
import com.wellelin.beater.core.services.commands.playback.PlaybackNext;

public class RemotePlaybackNext extends AbsPlaybackIntentCommand {

    private final PlaybackNext playbackNext;

    public RemotePlaybackNext(IPlaybackService playbackService, EventBus eventBus) {
        super(playbackService, eventBus);
        this.playbackNext = new PlaybackNext(playbackService, eventBus);
    }

    @Override
    public int execute(Intent intent, Context context) {
        // The delegate's return value is passed back unchanged; if the delegate throws, no event
        // is posted.
        int startId = this.playbackNext.execute(intent, context);
        eventBus.post(new RemotePlayback());
        return startId;
    }
}
