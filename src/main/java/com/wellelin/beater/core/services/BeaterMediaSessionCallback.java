package com.wellelin.beater.core.services;

import android.support.v4.media.session.MediaSessionCompat;

/**
 * Forwards media-session callbacks to PlaybackService.
 */
public class BeaterMediaSessionCallback extends MediaSessionCompat.Callback {
    private final PlaybackService playbackService;

    public BeaterMediaSessionCallback(PlaybackService playbackService) {
        this.playbackService = playbackService;
    }

    public void a() {
        playbackService.togglePlayback();
    }

    public void b() {
        playbackService.pausePlayback();
    }

    /**
     * Narrows to int, so positions above 2147483647 ms (about 24.8 days) wrap around.
     */
    public void b(long pos) {
        playbackService.seekTo((int) pos);
    }

    public void c() {
        playbackService.moveToNext();
    }

    public void d() {
        playbackService.moveToPrevious();
    }
}
