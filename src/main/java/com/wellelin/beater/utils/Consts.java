package com.wellelin.beater.utils;

/**
 * Holds the PlayingMode and State enums.
 */
public class Consts {

    /**
     * NORMAL_OFF means no repeat. The widget shows the plain repeat icon for it.
     */
    public enum PlayingMode {
        NORMAL_OFF,
        REPEAT_ONE,
        REPEAT_ALL,
    }

    /**
     * Playback states. As enum values they compare with == and work in switch statements.
     */
    public enum State {
        PLAYING,
        STOPPED,
        PAUSED
    }
}
