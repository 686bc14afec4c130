package com.wellelin.beater.ui.player.views.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Next-button click, calling next(). Rapid repeat clicks are filtered by the debouncing base
 * class.
 */
class PlaybackFragment$$ViewBinder$7 extends DebouncingOnClickListener {
  final PlaybackFragment$$ViewBinder binder;

  final PlaybackFragment fragment;

  PlaybackFragment$$ViewBinder$7(PlaybackFragment$$ViewBinder binder, PlaybackFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.next();
  }
}
