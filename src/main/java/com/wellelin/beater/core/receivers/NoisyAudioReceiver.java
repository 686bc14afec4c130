/*
 * Pauses or resumes playback when audio output changes, on either a Bluetooth A2DP connection
 * change or the becoming-noisy broadcast. Both paths use peekService, which returns a binder only
 * if PlaybackService is already bound and never starts it, so nothing happens when the service is
 * not running. The binder is cast to PlaybackServiceBinder to reach the service.
 */
package com.wellelin.beater.core.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.wellelin.beater.core.services.IPlaybackService;
import com.wellelin.beater.core.services.PlaybackService;

import org.apache.log4j.Logger;

public class NoisyAudioReceiver extends BroadcastReceiver {
    public static final Logger LOG;

    static {
        LOG = Logger.getLogger(NoisyAudioReceiver.class);
    }

    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            // The intent must carry a non-null action, because equals is called on it.
            if (intent.getAction().equals("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED")) {
                LOG.debug("BluetoothA2dp connection state changed");
                handleBluetoothState(intent, peekService(context, new Intent(context, PlaybackService.class)));
            } else if (intent.getAction().equals("android.media.AUDIO_BECOMING_NOISY")) {
                LOG.debug("Audio becoming noisy intent received");
                pauseOnNoisy(peekService(context, new Intent(context, PlaybackService.class)));
            }
        }
    }

    private void pauseOnNoisy(IBinder binder) {
        if (binder != null) {
            IPlaybackService playbackService = ((PlaybackService.PlaybackServiceBinder) binder).getService();
            if (playbackService.isPlaying()) {
                playbackService.pausePlayback();
                LOG.debug("Audio becoming noisy intent handled, playback paused");
            }
        }
    }

    private void handleBluetoothState(Intent intent, IBinder binder) {
        if (binder != null) {
            IPlaybackService playbackService = ((PlaybackService.PlaybackServiceBinder) binder).getService();
            Bundle extras = intent.getExtras();
            if (extras != null) {
                Object state = extras.get("android.bluetooth.profile.extra.STATE");
                // Resume is tried first, and pause is checked only when resume did not apply, so
                // one broadcast triggers at most one of the two.
                if (!resumeOnConnect(playbackService, state)) {
                    pauseOnDisconnect(playbackService, state);
                }
            }
        }
    }

    private void pauseOnDisconnect(IPlaybackService playbackService, Object state) {
        // Calling equals on the literal rejects a missing extra or a non-Integer value without
        // throwing.
        if (Integer.valueOf(0).equals(state) && playbackService.isPlaying()) {
            playbackService.pausePlayback();
            LOG.debug("Bluetooth device disconnected, playback paused");
        }
    }

    private boolean resumeOnConnect(IPlaybackService playbackService, Object state) {
        // Resumes only for state 2 while the service is paused. For example, state 2 while already
        // playing returns false and falls through to the pause check, which then does nothing.
        if (!Integer.valueOf(2).equals(state) || !playbackService.isPaused()) {
            return false;
        }
        playbackService.resume();
        LOG.debug("Bluetooth device connected, playback pause resumed");
        return true;
    }
}
