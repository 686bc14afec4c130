/*
 * Applies one bass boost to two audio sessions. The object is itself a BassBoost on the first
 * session, and it holds a second BassBoost on the delegate session. The overridden setters,
 * listener setters and release go to both effects, delegate first. Getters such as
 * getRoundedStrength read only the first session.
 */
package com.wellelin.beater.core.effects;

import android.media.audiofx.AudioEffect;
import android.media.audiofx.BassBoost;

public class BassEngineImpl extends BassBoost implements BassEngine {

	private BassBoost delegate;

	public BassEngineImpl(int audioSession, int delegateSession) {

		super(0, audioSession);
		this.delegate = new BassBoost(0, delegateSession);
	}

	protected void finalize() {
		// Frees both native effects if release was not called earlier.
		this.release();
		super.finalize();
	}

	public void release() {
		delegate.release();
		super.release();
	}

	public void setControlStatusListener(AudioEffect.OnControlStatusChangeListener listener) {
		delegate.setControlStatusListener(listener);
		super.setControlStatusListener(listener);
	}

	public void setEnableStatusListener(AudioEffect.OnEnableStatusChangeListener listener) {
		delegate.setEnableStatusListener(listener);
		super.setEnableStatusListener(listener);
	}

	public int setEnabled(boolean enabled) {
		delegate.setEnabled(enabled);
		// Only the first session's status code is returned; the delegate's result is dropped.
		return super.setEnabled(enabled);
	}

	public void setParameterListener(BassBoost.OnParameterChangeListener listener) {
		delegate.setParameterListener(listener);
		super.setParameterListener(listener);
	}

	public void setStrength(short strength) {
		delegate.setStrength(strength);
		super.setStrength(strength);
	}
}
