/*
 * Empty type that GetEqualizerStatusInteractor implements alongside Interactor.
 */
package com.wellelin.beater.core.interactors.equalizer;

public interface GetEqualizerStatus {

}
