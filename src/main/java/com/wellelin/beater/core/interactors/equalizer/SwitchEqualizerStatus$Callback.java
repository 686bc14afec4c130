package com.wellelin.beater.core.interactors.equalizer;

/**
 * Told which state SwitchEqualizerStatusInteractor just applied, enabled or disabled.
 */
public interface SwitchEqualizerStatus$Callback {
        void onEnabled();
        void onDisabled();
    }
