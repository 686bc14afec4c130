package com.wellelin.beater.ui.player.views.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Like-button click, attached only when the optional like view exists. The debouncing base class
 * filters rapid repeats.
 */
class PlaybackFragment$$ViewBinder$5 extends DebouncingOnClickListener {
  final PlaybackFragment$$ViewBinder binder;

  final PlaybackFragment fragment;

  PlaybackFragment$$ViewBinder$5(PlaybackFragment$$ViewBinder binder, PlaybackFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.handleLikeButtonClick();
  }
}
