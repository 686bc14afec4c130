/*
 * Forwards a click on the next button to FooterFragment.nextButtonClick; the debouncing base class
 * ignores further clicks until the current one is handled.
 */
package com.wellelin.beater.ui.mediastore.views.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextClickListener extends DebouncingOnClickListener {
  private final FooterFragment$$ViewBinder binder;
  private final FooterFragment target;

  NextClickListener(FooterFragment$$ViewBinder binder, FooterFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.nextButtonClick();
  }
}
