/*
 * Contract of the playback service. It covers loading and playing tracks or uris; pausing,
 * resuming, seeking and volume ducking; moving through the queue; and switching the shuffle,
 * repeat and automix modes. Each repeat switch method is named after the mode it switches from.
 * playTrackAt, moveToNext and moveToPrevious return a raw Guava Optional.
 */
package com.wellelin.beater.core.services;

import android.net.Uri;

import com.wellelin.beater.core.model.TrackVO;
import com.wellelin.beater.utils.Consts;
import com.google.common.base.Optional;

/**
 * What bound clients, commands, listeners and the track scheduler may ask of the playback service.
 */
public interface IPlaybackService
{
   void prepareSong(TrackVO track);

   Long getPosition();

   Long getDuration();

   boolean isAutomixEnabled();

   boolean isPaused();

   boolean isPlaying();

   boolean isRepeatAll();

   boolean isShuffling();

   boolean isRepeatOne();

   boolean isRepeatOff();

   boolean isIdle();

   void pausePlayback();

   void playTrack(TrackVO track);

   void playUri(Uri uri);

   void duckVolume();

   void restoreVolume();

   Optional playTrackAt(int adapterPosition);

   Optional moveToNext();

   Optional moveToPrevious();

   void resume();

   void seekTo(int ms);

   void setShuffle(boolean enabled);

   boolean toggleShuffle();

   void togglePlayback();

   void stopPlayback();

   void halt();

   void toggleAutomix();

   void resetPlayer();

   Consts.PlayingMode getPlayingMode();

   void switchRepeatModeFromOff();

   void switchRepeatModeFromOne();

   void switchRepeatModeFromAll();

   void setAutoStart(boolean autoStart);

   void automixTo(TrackVO next);

   void updateWidget();
}
