/*
 * Pauses playback when a call rings or is answered, and resumes it once the line is idle, but only
 * if this listener did the pausing.
 */
package com.wellelin.beater.core.services;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public class CallStateListenerImpl extends PhoneStateListener implements CallStateListener {

	private IPlaybackService playbackService = null;
	/**
	 * Set when this listener pauses playback, and cleared after the matching resume.
	 */
	private boolean resumeAfterCall = false;

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		switch (state) {
			case TelephonyManager.CALL_STATE_OFFHOOK:
			case TelephonyManager.CALL_STATE_RINGING:
				pauseForCall();
				break;
			case TelephonyManager.CALL_STATE_IDLE:
				resumePlaybackAfterCall();
				break;
		}
		super.onCallStateChanged(state, incomingNumber);
	}

	private void resumePlaybackAfterCall() {
		// attach must run before any call-state callback, and after detach the next callback
		// throws.
		if(playbackService == null){
			throw new IllegalStateException("Target playbackService not initialised");
		}
		// Resumes only if playback is still paused, so playback the user restarted during the call
		// is left alone and the flag stays set.
		if (playbackService.isPaused() && resumeAfterCall) {
			playbackService.resume();
			resumeAfterCall = false;
		}
	}

	private void pauseForCall() {
		if(playbackService == null){
			throw new IllegalStateException("Target playbackService not initialised");
		}
		if (playbackService.isPlaying()) {
			playbackService.pausePlayback();
			resumeAfterCall = true;
		}
	}

	@Override
	public void detach() {
		this.playbackService = null;
	}

	@Override
	public void attach(IPlaybackService playbackService) {
		this.playbackService = playbackService;
	}

	public PhoneStateListener getListener(){
		return this;
	}

}
