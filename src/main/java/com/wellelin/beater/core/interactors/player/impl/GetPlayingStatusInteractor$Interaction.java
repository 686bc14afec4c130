/*
 * Checks a playback service's state and posts the matching callback to the UI thread.
 * GetPlayingStatusInteractor hands this object to its executor, and execute queries the service
 * there. It wraps the callback in one of three small Runnables, NotifyPlaying, NotifyPaused or
 * NotifyStopped. These are handed to UIThread.post instead of the callback being called directly.
 */
package com.wellelin.beater.core.interactors.player.impl;

import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.interactors.Interactor;
import com.wellelin.beater.core.interactors.player.GetPlayingStatus$Callback;
import com.wellelin.beater.core.services.IPlaybackService;

class GetPlayingStatusInteractor$Interaction implements Interactor {

    private final IPlaybackService          service;
    private final GetPlayingStatus$Callback callback;
    private final UIThread                  uiThread;

    public GetPlayingStatusInteractor$Interaction(IPlaybackService service, GetPlayingStatus$Callback callback,
                                                  UIThread uiThread) {
        this.service = service;
        this.callback = callback;
        this.uiThread = uiThread;
    }

    @Override
    public void execute() {

        // Order matters: playing is tested before paused, and anything that is neither counts as
        // stopped. So exactly one of the three callbacks is posted per execute.
        if (service.isPlaying()) {
            notifyPlaying();
        } else if (service.isPaused()) {
            notifyPaused();
        } else {
            notifyStopped();
        }
    }

    /**
     * Each notify method posts a new Runnable instead of calling the callback, keeping the
     * callback off the thread that ran execute.
     */
    private void notifyStopped() {
        uiThread.post(NotifyStopped.create(callback));
    }

    private void notifyPaused() {
        uiThread.post(NotifyPaused.create(callback));
    }

    private void notifyPlaying() {
        uiThread.post(NotifyPlaying.create(callback));
    }

    /**
     * Holds only the callback, and run invokes onStopped. NotifyPaused and NotifyPlaying below
     * have the same shape but call onPaused and onPlaying.
     */
    static final class NotifyStopped implements Runnable {

        private final GetPlayingStatus$Callback callback;

        private NotifyStopped(GetPlayingStatus$Callback callback) {
            this.callback = callback;
        }

        public static Runnable create(GetPlayingStatus$Callback callback) {
            return new NotifyStopped(callback);
        }

        @Override
        public void run() {
            this.callback.onStopped();
        }
    }

    static final class NotifyPaused implements Runnable {

        private final GetPlayingStatus$Callback callback;

        private NotifyPaused(GetPlayingStatus$Callback callback) {
            this.callback = callback;
        }

        public static Runnable create(GetPlayingStatus$Callback callback) {
            return new NotifyPaused(callback);
        }

        @Override
        public void run() {
            this.callback.onPaused();
        }
    }

    static final class NotifyPlaying implements Runnable {

        private final GetPlayingStatus$Callback callback;

        private NotifyPlaying(GetPlayingStatus$Callback callback) {
            this.callback = callback;
        }

        public static Runnable create(GetPlayingStatus$Callback callback) {
            return new NotifyPlaying(callback);
        }

        @Override
        public void run() {
            this.callback.onPlaying();
        }
    }
}
