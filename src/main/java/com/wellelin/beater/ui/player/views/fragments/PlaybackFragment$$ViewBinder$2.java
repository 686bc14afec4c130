package com.wellelin.beater.ui.player.views.fragments;

import android.view.View;

/**
 * Play-button long press, without debouncing. The fragment's return value tells Android whether
 * the press was consumed.
 */
class PlaybackFragment$$ViewBinder$2 implements View.OnLongClickListener {
  final PlaybackFragment$$ViewBinder binder;

  final PlaybackFragment fragment;

  PlaybackFragment$$ViewBinder$2(PlaybackFragment$$ViewBinder binder, PlaybackFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public boolean onLongClick(View view) {
    return this.fragment.handleLongPlayButtonClick();
  }
}
