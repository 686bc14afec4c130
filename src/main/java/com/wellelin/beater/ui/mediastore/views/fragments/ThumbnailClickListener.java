/*
 * Forwards a click on the album thumbnail to FooterFragment.onTrackInformationClick, which opens
 * the player; the debouncing base class filters rapid repeat clicks.
 */
package com.wellelin.beater.ui.mediastore.views.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ThumbnailClickListener extends DebouncingOnClickListener {
  private final FooterFragment$$ViewBinder binder;
  private final FooterFragment target;

  ThumbnailClickListener(FooterFragment$$ViewBinder binder, FooterFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onTrackInformationClick();
  }
}
