/*
 * Receives the int value GetBandStrengthInteractor computes for one equalizer band.
 */
package com.wellelin.beater.core.interactors.equalizer;

public interface GetBandStrength$Callback {
        void onStrength(int strength);
    }
