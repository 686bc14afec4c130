/*
 * Lets a phone-state listener be attached to and detached from a playback service.
 */
package com.wellelin.beater.core.services;

import android.telephony.PhoneStateListener;

public interface CallStateListener {
    void attach(IPlaybackService playbackService);

    void detach();

    PhoneStateListener getListener();
}
