/*
 * Mirrors an Equalizer onto a second audio session. The object is the Equalizer for the first
 * session and passes band, preset, enable, property and listener changes on to a delegate
 * Equalizer. Reads come from the first session only.
 */
package com.wellelin.beater.core.effects;

import android.media.audiofx.Equalizer;

public class EQEngineImpl extends Equalizer implements EQEngine {

	private Equalizer delegate;

	public EQEngineImpl(int audioSession, int delegateSession) {

		super(0, audioSession);
		this.delegate = new Equalizer(0, delegateSession);
	}

	protected void finalize() {
		this.release();
		super.finalize();
	}

	public void release() {
		delegate.release();
		super.release();
	}

	public void setBandLevel(short band, short level) {

		// Unlike the other setters, this one updates the first session before the delegate.
		super.setBandLevel(band, level);
		delegate.setBandLevel(band, level);
	}

	public int setEnabled(boolean enabled) {
		delegate.setEnabled(enabled);
		return super.setEnabled(enabled);
	}

	public void setParameterListener(Equalizer.OnParameterChangeListener listener) {
		delegate.setParameterListener(listener);
		super.setParameterListener(listener);
	}

	public void setProperties(Equalizer.Settings settings) {
		delegate.setProperties(settings);
		super.setProperties(settings);
	}

	public void usePreset(short preset) {
		delegate.usePreset(preset);
		super.usePreset(preset);
	}

	public short getBandLevel(short band) {
		return super.getBandLevel(band);
	}

	public short getRelativeBandLevel(int band) {
		// The band number is one-based here and is shifted down by one. The result is measured
		// from the range minimum: with a range of [-1500, 1500] and a level of 300, the result is
		// 1800.
		return (short) (getBandLevel((short) (band - 1)) - getBandLevelRange()[0]);
	}

	public short toBandLevel(int relativeLevel) {
		// Reverses that offset: a minimum of -1500 plus 1800 gives back 300.
		return (short) (getBandLevelRange()[0] + relativeLevel);
	}

	public short toBandIndex(int relativeLevel) {
		// Subtracts the minimum: 300 with a minimum of -1500 gives 1800.
		return (short) (relativeLevel - getBandLevelRange()[0]);
	}
}
