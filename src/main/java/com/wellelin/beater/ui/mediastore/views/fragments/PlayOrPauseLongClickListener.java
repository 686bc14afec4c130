/*
 * Forwards a long press on the play/pause button to FooterFragment.playOrPauseButtonLongClick and
 * returns its result, which tells Android whether the press was consumed.
 */
package com.wellelin.beater.ui.mediastore.views.fragments;

import android.view.View;

class PlayOrPauseLongClickListener implements View.OnLongClickListener {
  private final FooterFragment$$ViewBinder binder;
  private final FooterFragment target;

  PlayOrPauseLongClickListener(FooterFragment$$ViewBinder binder, FooterFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public boolean onLongClick(View view) {
    return target.playOrPauseButtonLongClick();
  }
}
