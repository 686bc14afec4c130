/*
 * Forwards media-session transport callbacks to PlaybackService methods.
 */
package com.wellelin.beater.core.services;

import android.support.v4.media.session.MediaSessionCompat;

public class BeaterMediaSessionCallback extends MediaSessionCompat.Callback {
    private final PlaybackService playbackService;

    public BeaterMediaSessionCallback(PlaybackService playbackService) {
        this.playbackService = playbackService;
    }

    public void onPlay() {
        // A play request calls togglePlayback rather than a plain start.
        playbackService.togglePlayback();
    }

    public void onPause() {
        playbackService.pausePlayback();
    }

    public void onSeekTo(long pos) {
        // Narrowing to int keeps only the low 32 bits, so positions beyond Integer.MAX_VALUE wrap
        // around.
        playbackService.seekTo((int) pos);
    }

    public void onSkipToNext() {
        playbackService.moveToNext();
    }

    public void onSkipToPrevious() {
        playbackService.moveToPrevious();
    }
}
