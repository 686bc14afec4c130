/*
 * Animation listener that detaches the animation from its view by setting it to null when the
 * animation ends; start and repeat events are ignored.
 */
package com.wellelin.beater.utils;

import android.view.View;
import android.view.animation.Animation;

public class AnimationRemover implements Animation.AnimationListener {
	
	private final View view;

	public AnimationRemover(View view) {
		this.view = view;
    }

	@Override
	public void onAnimationStart(Animation animation) {
    }

	@Override
	public void onAnimationEnd(Animation animation) {
		view.setAnimation(null);
    }

	@Override
	public void onAnimationRepeat(Animation animation) {
    }

}
