/*
 * Connects the playList view in the fragment's layout to its mPlaylist field, and clears that
 * field again in unbind. findRequiredView fails when the layout lacks that id, so the field is
 * never silently left null.
 */
package com.wellelin.beater.ui.player.views.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.wellelin.beater.paid.R;

public class PlayingQueueFragment$$ViewBinder implements ButterKnife.ViewBinder<PlayingQueueFragment> {

  @Override public void bind(final ButterKnife.Finder finder, final PlayingQueueFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.playList, "field 'mPlaylist'");
    target.mPlaylist = finder.castView(view, R.id.playList, "field 'mPlaylist'");
  }

  @Override public void unbind(final PlayingQueueFragment target) {
    target.mPlaylist = null;
  }
}
