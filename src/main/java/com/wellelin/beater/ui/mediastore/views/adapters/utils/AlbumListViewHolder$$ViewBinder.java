/*
 * Fills the three view fields of an AlbumListViewHolder from a row view, and clears them again.
 * bind finds each view by id in source and casts it to the field's type. All three views are
 * required, so a layout lacking one makes Butter Knife throw with the quoted field name.
 */
package com.wellelin.beater.ui.mediastore.views.adapters.utils;

import android.view.View;

import butterknife.ButterKnife;

import com.wellelin.beater.paid.R;

public class AlbumListViewHolder$$ViewBinder implements ButterKnife.ViewBinder<AlbumListViewHolder> {
  @Override 
  public void bind(ButterKnife.Finder finder, AlbumListViewHolder target, Object source) {
    target.albumThumbnail = finder.castView((View) finder.findRequiredView(source, R.id.thumbnail, "field 'albumThumbnail'"), R.id.thumbnail, "field 'albumThumbnail'");
    target.albumTitle = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'albumTitle'"), R.id.title, "field 'albumTitle'");
    target.trackCount = finder.castView((View) finder.findRequiredView(source, R.id.track_count, "field 'trackCount'"), R.id.track_count, "field 'trackCount'");
  }

  @Override 
  public void unbind(AlbumListViewHolder target) {
    target.albumThumbnail = null;
    target.albumTitle = null;
    target.trackCount = null;
  }
}
