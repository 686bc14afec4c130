package com.wellelin.beater.utils;

/**
 * Playback states. As enum values they compare with == and work in switch statements.
 */
public enum Consts$State {
	PLAYING,
	STOPPED,
    PAUSED
}
