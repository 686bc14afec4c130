package com.wellelin.beater.core.interactors.player;

/**
 * Interface definition for a callback to be invoked when the playback has been stopped.
 */
public interface StopPlayback$Callback {
    /**
     * Notify that the playback status is now 'stopped'.
     */
    void onStopped();
}
