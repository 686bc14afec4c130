/*
 * Operations of a player that can mix one track into the next, as implemented by DualPlayer.
 * Besides play, pause, stop and seek, it exposes state queries, repeat modes, volume, and the
 * completion and error listeners. playTrack and prepareTrack can throw PlayerException, while
 * mixNextTrack declares no checked exception.
 */
package com.wellelin.beater.core.services.utils;

import com.wellelin.beater.core.model.TrackVO;
import com.wellelin.beater.utils.Consts.PlayingMode;

public interface IDualPlayer {

	boolean isPaused();

	boolean isPlaying();

	boolean isIdle();

	boolean isReady();

	void stop();

	void pause();

	void play();

	void release();

	void reset();

	int[] getAudioSessionIds();

	Long getCurrentPosition();

	Long getDuration();

	void seekTo(int msec);

	void setPlayingMode(PlayingMode playingMode);

	void mixNextTrack(TrackVO track);

	void playTrack(TrackVO track) throws PlayerException;

	void prepareTrack(TrackVO track) throws PlayerException;

	void setTrackScheduler(ITrackScheduler scheduler);

	void setOnErrorListener(IOnErrorListener errorListener);

	void setVolume(float volume);

	void applyVolume();

	boolean isNormalMode();

	boolean isRepeatAll();

	boolean isRepeatOne();

	void setRepeatAll();

	void setRepeatOne();

	void setNormalOff();

	PlayingMode getPlayingMode();

	void skipNext();

	void skipPrevious();
}
