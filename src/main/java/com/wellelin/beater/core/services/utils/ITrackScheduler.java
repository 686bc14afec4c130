package com.wellelin.beater.core.services.utils;

import com.wellelin.beater.core.services.IPlaybackService;

/**
 * Decides what plays when a track ends and drives automix from the playback events.
 */
public interface ITrackScheduler
{
    void setPlaybackService(IPlaybackService playbackService);

    void onCompletion(IPlayer mediaPlayer);

    void enableAutomix();

    void disableAutomix();

    boolean isAutomixEnabled();

    void onPlay();

    void seekTo(int duration);

    void reschedule();

    void onPause();

    void onStop();

    void reset();
}
