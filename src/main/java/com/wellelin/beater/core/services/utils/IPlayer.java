/*
 * Operations on one media player, as implemented by Player; DualPlayer holds two of them. prepare
 * and setDataSource report failures through the checked PlayerException.
 */
package com.wellelin.beater.core.services.utils;

public interface IPlayer {
    void stop();

    void pause();

    void start();

    void prepare() throws PlayerException;

    void setVolume(float leftVolume, float rightVolume);

    int getAudioSessionId();

    void setDataSource(String path) throws PlayerException;

    void release();

    void reset();

    Long getDuration();

    void setOnErrorListener(IOnErrorListener listener);

    boolean isLooping();

    Long getCurrentPosition();

    void seekTo(int msec);

    void setTrackScheduler(ITrackScheduler scheduler);

    void setLooping(boolean looping);
}
