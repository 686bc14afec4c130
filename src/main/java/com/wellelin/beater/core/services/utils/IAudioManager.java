/*
 * Subset of AudioManager calls covering audio focus, media-button receivers and stream volume, so
 * callers can depend on this interface instead of the framework class.
 */
package com.wellelin.beater.core.services.utils;

import android.content.ComponentName;
import android.media.AudioManager;

public interface IAudioManager {

	int requestAudioFocus(AudioManager.OnAudioFocusChangeListener listener, int audioStreamMusic, int durationHint);

	void registerMediaButtonReceiver(ComponentName componentName);

	void unregisterMediaButtonReceiver(ComponentName componentName);

    void abandonAudioFocus(AudioManager.OnAudioFocusChangeListener listener);

    int getStreamVolume(int streamMusic);
}
