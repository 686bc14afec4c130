/*
 * Holds the process-wide bass and equalizer engines in static fields. Each engine is set once, and
 * its getter throws IllegalStateException until it is set. release frees and clears both engines
 * together.
 */
package com.wellelin.beater.core.effects;

public class SoundFxEngineManager {
	private static BassEngine bassEngine = null;
	private static EQEngine eqEngine = null;

	public static BassEngine getBassEngine() {
		if (bassEngine == null) {
			throw new IllegalStateException("BassBoos engine not initialised, you should call first getBassBoost(int audioSession)");
		}
		return bassEngine;
	}

	public static void setBassEngine(BassEngine bassEngine) {
		// The first set wins; later calls are ignored until release clears the field.
		if (SoundFxEngineManager.bassEngine == null) {
			SoundFxEngineManager.bassEngine = bassEngine;
		}
	}

	public static EQEngine getEqEngine() {
		if (eqEngine == null) {
			throw new IllegalStateException("Equalizer engine not initialised, you should call first getEqualizer(int audioSession)");
		}
		return eqEngine;
	}

	public static void setEqEngine(EQEngine eqEngine) {
		if (SoundFxEngineManager.eqEngine == null) {
			SoundFxEngineManager.eqEngine = eqEngine;
		}
	}

	public static boolean isInitialised() {
		return bassEngine != null && eqEngine != null;
	}

	public static void release() {
		// Does nothing unless both engines are set, so a lone registered engine stays held and
		// unreleased.
		if (isInitialised()) {
			bassEngine.release();
			eqEngine.release();
			bassEngine = null;
			eqEngine = null;
		}
	}
}
