/*
 * Equalizer contract; EQEngineImpl inherits most methods from Equalizer and adds helpers that
 * convert between absolute millibel band levels and levels offset from the range minimum.
 */
package com.wellelin.beater.core.effects;

import android.media.audiofx.Equalizer;

public interface EQEngine {

	short getBandLevel(short band);

	short[] getBandLevelRange();

	int getCenterFreq(short band);

	short getCurrentPreset();

	boolean getEnabled();

	short getNumberOfBands();

	short getNumberOfPresets();

	String getPresetName(short preset);

	short getRelativeBandLevel(int band);

	short toBandLevel(int relativeLevel);

	short toBandIndex(int relativeLevel);

	void release();

	void setBandLevel(short band, short level);

	int setEnabled(boolean enable);

	void setParameterListener(Equalizer.OnParameterChangeListener listener);

	void usePreset(short preset);
}
