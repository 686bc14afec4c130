/*
 * Bass-boost contract; BassEngineImpl gets most methods straight from BassBoost.
 */
package com.wellelin.beater.core.effects;

public interface BassEngine {
	boolean getEnabled();

	short getRoundedStrength();

	void release();

	int setEnabled(boolean enable);

	void setStrength(short strength);
}
