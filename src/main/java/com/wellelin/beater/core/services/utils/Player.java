/*
 * Wraps one Android MediaPlayer behind IPlayer. Most methods forward directly, and durations and
 * positions are widened from int to Long. IOException and preparation failures become the checked
 * PlayerException. The completion and error callbacks are adapted so that the scheduler and the
 * error listener receive this wrapper instead of the raw MediaPlayer. The name is used only by
 * toString, which appears in log messages.
 */
package com.wellelin.beater.core.services.utils;

import android.media.MediaPlayer;

import java.io.IOException;

import org.apache.log4j.Logger;

public class Player implements IPlayer {

    private static final Logger logger = Logger.getLogger(Player.class);

    private final MediaPlayer mediaPlayer;

    private final String name;

    public Player(MediaPlayer mediaPlayer, String name) {
        this.mediaPlayer = mediaPlayer;
        this.name = name;
    }

    @Override
    public void stop() {
        mediaPlayer.stop();
    }

    @Override
    public void pause() {
        mediaPlayer.pause();
    }

    @Override
    public void start() {
        mediaPlayer.start();
    }

    @Override
    public void prepare() throws PlayerException {
        try {
            mediaPlayer.prepare();
        } catch (IllegalStateException | IOException e) {
            logger.error("Exception got while preparing player", e);
            throw new PlayerException(e);
        }
    }

    @Override
    public boolean isLooping() {
        return mediaPlayer.isLooping();
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(leftVolume, rightVolume);
        }
    }

    @Override
    public int getAudioSessionId() {
        return mediaPlayer.getAudioSessionId();
    }

    @Override
    public void reset() {
        mediaPlayer.reset();
    }

    @Override
    public void setDataSource(String path) throws PlayerException {
        try {
            mediaPlayer.setDataSource(path);
        } catch (IOException e) {
            logger.error("Error while setting data", e);
            throw new PlayerException(e);
        }
    }

    @Override
    public void release() {
        mediaPlayer.release();
    }

    @Override
    public Long getDuration() {
        return (long) mediaPlayer.getDuration();
    }

    @Override
    public Long getCurrentPosition() {
        return (long) mediaPlayer.getCurrentPosition();
    }

    @Override
    public void seekTo(int msec) {
        mediaPlayer.seekTo(msec);
    }

    private void onTrackCompleted(ITrackScheduler scheduler, MediaPlayer mediaPlayer) {
        // The MediaPlayer argument is ignored; the scheduler receives this wrapper.
        scheduler.onCompletion(this);
    }

    @Override
    public void setTrackScheduler(final ITrackScheduler scheduler) {
        // MediaPlayer keeps a single completion listener, so a later call replaces the earlier
        // scheduler.
        mediaPlayer.setOnCompletionListener(mediaPlayer -> {
            onTrackCompleted(scheduler, mediaPlayer);
        });
    }

    final boolean handleError(IOnErrorListener listener, MediaPlayer mediaPlayer, int what, int extra) {
        // The listener's result goes back to MediaPlayer; returning true marks the error as
        // handled, so no completion callback follows.
        return listener.onError(this, what, extra);
    }

    @Override
    public void setOnErrorListener(final IOnErrorListener errorListener) {
        mediaPlayer.setOnErrorListener((mediaPlayer, what, extra) -> {
            return handleError(errorListener, mediaPlayer, what, extra);
        });
    }

    @Override
    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    @Override
    public String toString() {
        return name;
    }
}
