/*
 * Binds CoverFragment's two view fields by id and clears them again. playList is optional, so
 * mPlaylist is null when the layout lacks that view. playerAlbumArt is required, and a missing
 * view makes the lookup fail.
 */
package com.wellelin.beater.ui.player.views.fragments;

import android.view.View;

import butterknife.ButterKnife;

public class CoverFragment$$ViewBinder<T extends com.wellelin.beater.ui.player.views.fragments.CoverFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, com.wellelin.beater.paid.R.id.playList, null);
    target.mPlaylist = finder.castView(view, com.wellelin.beater.paid.R.id.playList, "field 'mPlaylist'");
    view = finder.findRequiredView(source, com.wellelin.beater.paid.R.id.playerAlbumArt, "field 'mCoverView'");
    target.mCoverView = finder.castView(view, com.wellelin.beater.paid.R.id.playerAlbumArt, "field 'mCoverView'");
  }

  @Override public void unbind(T target) {
    // Clearing both fields drops the fragment's references to the views.
    target.mPlaylist = null;
    target.mCoverView = null;
  }
}
