package com.wellelin.beater.core.services.commands.playback;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.wellelin.beater.core.events.EventBus;
import com.wellelin.beater.core.services.IPlaybackService;

/**
 * Play or pause playback. Its behavior depends on the current playback state.
 */
public class PlayOrPause extends AbsPlaybackIntentCommand {

    public PlayOrPause(final IPlaybackService playbackService, final EventBus eventBus) {
        super(playbackService, eventBus);
    }

    @Override
    public int execute(final Intent intent, final Context context) {
        // Playing is checked before paused, and any other state falls through to play().
        // START_STICKY is returned whichever branch ran.
        if (playbackService.isPlaying()) {
            // if is playing
            playbackService.pausePlayback();
        } else if (playbackService.isPaused()) {
            // if is paused
            playbackService.resume();
        } else {
            // then must be stopped
            playbackService.togglePlayback();
        }

        return Service.START_STICKY;
    }
}
