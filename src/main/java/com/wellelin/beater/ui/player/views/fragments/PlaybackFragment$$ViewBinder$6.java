package com.wellelin.beater.ui.player.views.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Playlist-button click, attached only when the optional view exists; it calls
 * handlePlaylistButtonClick. The debouncing base class filters rapid repeats.
 */
class PlaybackFragment$$ViewBinder$6 extends DebouncingOnClickListener {
  final PlaybackFragment$$ViewBinder binder;

  final PlaybackFragment fragment;

  PlaybackFragment$$ViewBinder$6(PlaybackFragment$$ViewBinder binder, PlaybackFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.handlePlaylistButtonClick();
  }
}
