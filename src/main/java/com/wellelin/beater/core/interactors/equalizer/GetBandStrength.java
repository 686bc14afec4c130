/*
 * Empty type that GetBandStrengthInteractor implements alongside Interactor.
 */
package com.wellelin.beater.core.interactors.equalizer;

public interface GetBandStrength {
}
