/*
 * Adapts Android's AudioManager to IAudioManager, so callers depend on the interface rather than
 * on the framework class. Each method passes its arguments to the matching AudioManager call and
 * returns that call's result unchanged. The media-button methods map onto the
 * MediaButtonEventReceiver calls, and no state is kept beyond the wrapped manager.
 */
package com.wellelin.beater.core.services.utils;

import android.content.ComponentName;
import android.media.AudioManager;

public class AudioManagerAdapter implements IAudioManager {

    private final AudioManager audioManager;

    public AudioManagerAdapter(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    @Override
    public int requestAudioFocus(AudioManager.OnAudioFocusChangeListener listener,
                                 int audioStream,
                                 int durationHint) {
        // The returned int is AudioManager's result for the focus request, such as
        // AUDIOFOCUS_REQUEST_GRANTED.
        return audioManager.requestAudioFocus(listener, audioStream, durationHint);
    }

    @Override
    public void registerMediaButtonReceiver(ComponentName componentName) {
        audioManager.registerMediaButtonEventReceiver(componentName);
    }

    @Override
    public void unregisterMediaButtonReceiver(ComponentName componentName) {
        audioManager.unregisterMediaButtonEventReceiver(componentName);
    }

    @Override
    public void abandonAudioFocus(AudioManager.OnAudioFocusChangeListener listener) {
        audioManager.abandonAudioFocus(listener);
    }

    @Override
    public int getStreamVolume(int streamType) {
        return audioManager.getStreamVolume(streamType);
    }
}
