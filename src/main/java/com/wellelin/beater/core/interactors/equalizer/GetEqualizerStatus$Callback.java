package com.wellelin.beater.core.interactors.equalizer;

/**
 * Receives the equalizer's current state, with one method for enabled and one for disabled.
 */
public interface GetEqualizerStatus$Callback {
        void onEnabled();
        void onDisabled();
    }
