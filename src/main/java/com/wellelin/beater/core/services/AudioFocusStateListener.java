/*
 * Reacts to audio focus changes by driving an IPlaybackService, and keeps the headset media-button
 * receiver registered while focus is held. Three flags carry state between callbacks. focused
 * records whether focus is held, resumeOnGain records that a permanent loss paused playback, and
 * duckedByTransientLoss records that a transient loss lowered the volume. Callers use requestFocus
 * and abandonFocus, the system calls onAudioFocusChange, and its gain branch undoes what the last
 * loss did.
 */
package com.wellelin.beater.core.services;

import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;

import com.wellelin.beater.core.receivers.HeadsetCommandsReceiver;
import com.wellelin.beater.core.services.utils.IAudioManager;

public class AudioFocusStateListener implements AudioManager.OnAudioFocusChangeListener {
    private IAudioManager audioManager;
    private Context context;
    private boolean focused;
    private boolean duckedByTransientLoss;
    private IPlaybackService playbackService;
    private boolean resumeOnGain;

    public void onAudioFocusChange(int focusState) {
        if (isGainFocus(focusState)) {
            this.focused = true;
            registerHeadsetReceiver();
            // Resume takes priority over restoring the volume. If resumeOnGain is set but the
            // service is not paused, the flag stays set and applies to a later gain.
            if (this.resumeOnGain && this.playbackService.isPaused()) {
                this.playbackService.resume();
                clearResumeOnGain();
            } else if (this.duckedByTransientLoss && this.playbackService.isPlaying()) {
                this.playbackService.restoreVolume();
                clearDuckedByTransientLoss();
            }
        } else if (isFocusLoss(focusState)) {
            this.focused = false;
            unregisterHeadsetReceiver();
            // resumeOnGain is set only when something was playing, so a loss while paused never
            // leads to an automatic resume.
            if (this.playbackService.isPlaying()) {
                this.playbackService.pausePlayback();
                markResumeOnGain();
            }
        } else if (isTransientLoss(focusState)) {
            // Transient loss does not pause. The flag lets the next gain call restoreVolume.
            this.playbackService.duckVolume();
            markDuckedByTransientLoss();
        }
    }

    private void clearDuckedByTransientLoss() {
        this.duckedByTransientLoss = false;
    }

    private void markDuckedByTransientLoss() {
        this.duckedByTransientLoss = true;
    }

    private void clearResumeOnGain() {
        this.resumeOnGain = false;
    }

    /**
     * Can also be called from outside, arming a resume for the next gain provided the service is
     * paused by then.
     */
    public void markResumeOnGain() {
        this.resumeOnGain = true;
    }

    private boolean isGainFocus(int focusState) {
        return focusState == AudioManager.AUDIOFOCUS_GAIN || focusState == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
                || focusState == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK;
    }

    private boolean isFocusLoss(int focusState) {
        return focusState == AudioManager.AUDIOFOCUS_LOSS;
    }

    private boolean isTransientLoss(int focusState) {
        return focusState == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
                || focusState == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT;
    }

    private void registerHeadsetReceiver() {
        ComponentName headsetEventReceiver = new ComponentName(this.context.getApplicationContext(), HeadsetCommandsReceiver.class);
        this.audioManager.registerMediaButtonReceiver(headsetEventReceiver);
    }

    private void unregisterHeadsetReceiver() {
        ComponentName headsetEventReceiver = new ComponentName(this.context.getApplicationContext(), HeadsetCommandsReceiver.class);
        this.audioManager.unregisterMediaButtonReceiver(headsetEventReceiver);
    }

    public void abandonFocus() {
        // Only releases focus; the media-button receiver stays registered, and resumeOnGain and
        // duckedByTransientLoss keep their values.
        this.audioManager.abandonAudioFocus(this);
        this.focused = false;
    }

    private void holdFocusAndRegister() {
        this.focused = true;
        // Clearing resumeOnGain stops an explicit request from being followed by an automatic
        // resume on a later gain.
        clearResumeOnGain();
        registerHeadsetReceiver();
    }

    /**
     * Skips the request while focus is held, and counts focus as held only when it is granted.
     */
    public void requestFocus() {
        if (!this.focused && this.audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            holdFocusAndRegister();
        }
    }

    public AudioFocusStateListener(IPlaybackService playbackService, IAudioManager audioManager, Context context) {
        this.playbackService = playbackService;
        this.audioManager = audioManager;
        this.context = context;
    }

    public boolean isFocused() {
        return this.focused;
    }
}
