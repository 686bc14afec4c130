/*
 * Fills the title, artist, duration and handler fields of a TrackViewHolder from a row view, and
 * clears them again. The three text views are required and make Butter Knife throw if missing.
 * dsl_handler is optional and leaves handler null, which TrackViewHolder checks through
 * isHandlerPresent.
 */
package com.wellelin.beater.ui.mediastore.views.adapters.utils;

import android.view.View;

import butterknife.ButterKnife;

import com.wellelin.beater.paid.R;

public class TrackViewHolder$$ViewBinder implements ButterKnife.ViewBinder<TrackViewHolder> {
  @Override 
  public void bind(ButterKnife.Finder finder, TrackViewHolder target, Object source) {
    target.title = finder.castView((View) finder.findRequiredView(source, R.id.line_one, "field 'title'"), R.id.line_one, "field 'title'");
    target.artist = finder.castView((View) finder.findRequiredView(source, R.id.line_two_left, "field 'artist'"), R.id.line_two_left, "field 'artist'");
    target.duration = finder.castView((View) finder.findRequiredView(source, R.id.line_two_right, "field 'duration'"), R.id.line_two_right, "field 'duration'");
    target.handler = finder.castView((View) finder.findOptionalView(source, R.id.dsl_handler, null), R.id.dsl_handler, "field 'handler'");
  }

  @Override 
  public void unbind(TrackViewHolder target) {
    target.title = null;
    target.artist = null;
    target.duration = null;
    target.handler = null;
  }
}
