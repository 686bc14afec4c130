/*
 * Equalizer presenter that keeps the view handed to its constructor and receives three equalizer
 * interactors by field injection after construction. The fields are package-private because its
 * injection adapter assigns them directly.
 */
package com.wellelin.beater.ui.equalizer.presenters.impl;

import android.app.Activity;

import com.wellelin.beater.core.interactors.equalizer.GetBandStrength;
import com.wellelin.beater.core.interactors.equalizer.GetEqualizerStatus;
import com.wellelin.beater.core.interactors.equalizer.SwitchEqualizerStatus;
import com.wellelin.beater.ui.equalizer.presenters.IEqualizerPresenter;

import javax.inject.Inject;

public class EqualizerPresenter implements IEqualizerPresenter {
	private final IEqualizerPresenter.View view;
	@Inject GetBandStrength bandStrengthInteractor;
	@Inject GetEqualizerStatus equalizerStatusInteractor;
	@Inject SwitchEqualizerStatus switchStatusInteractor;
	
	@Inject
	public EqualizerPresenter(IEqualizerPresenter.View view, Activity activity) {
		this.view = view;
	}
}
