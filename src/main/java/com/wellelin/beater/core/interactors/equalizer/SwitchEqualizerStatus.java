/*
 * Empty type that SwitchEqualizerStatusInteractor implements alongside Interactor.
 */
package com.wellelin.beater.core.interactors.equalizer;

public interface SwitchEqualizerStatus {

}
