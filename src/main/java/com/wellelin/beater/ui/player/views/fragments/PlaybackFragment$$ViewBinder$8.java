package com.wellelin.beater.ui.player.views.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Previous-button click, calling previous(). Rapid repeat clicks are filtered by the debouncing
 * base class.
 */
class PlaybackFragment$$ViewBinder$8 extends DebouncingOnClickListener {
  final PlaybackFragment$$ViewBinder binder;

  final PlaybackFragment fragment;

  PlaybackFragment$$ViewBinder$8(PlaybackFragment$$ViewBinder binder, PlaybackFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.previous();
  }
}
