/*
 * Presenter contract for the equalizer screen, with an empty nested View contract.
 */
package com.wellelin.beater.ui.equalizer.presenters;

public interface IEqualizerPresenter {
	interface View {
			
	}
}
