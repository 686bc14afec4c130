package com.wellelin.beater.utils;

/**
 * NORMAL_OFF means no repeat. The widget shows the plain repeat icon for it.
 */
public enum Consts$PlayingMode {
    NORMAL_OFF,
    REPEAT_ONE,
    REPEAT_ALL,
}
