package com.wellelin.beater.ui.player.views.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Shuffle-button click. Rapid repeat clicks are filtered by the debouncing base class before
 * reaching the fragment.
 */
class PlaybackFragment$$ViewBinder$4 extends DebouncingOnClickListener {
  final PlaybackFragment$$ViewBinder binder;

  final PlaybackFragment fragment;

  PlaybackFragment$$ViewBinder$4(PlaybackFragment$$ViewBinder binder, PlaybackFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.handleShuffleButtonClick();
  }
}
