/*
 * Fills the name, count and icon fields of a FileViewHolder from a row view, and clears them
 * again. file_name and content_count are required and make Butter Knife throw if absent. icon_view
 * is optional, so handler stays null when the layout lacks it.
 */
package com.wellelin.beater.ui.mediastore.views.adapters.utils;

import android.view.View;

import butterknife.ButterKnife;

import com.wellelin.beater.paid.R;

public class FileViewHolder$$ViewBinder implements ButterKnife.ViewBinder<FileViewHolder> {
  @Override 
  public void bind(ButterKnife.Finder finder, FileViewHolder target, Object source) {
    target.name = finder.castView((View) finder.findRequiredView(source, R.id.file_name, "field 'name'"), R.id.file_name, "field 'name'");
    target.contentCount = finder.castView((View) finder.findRequiredView(source, R.id.content_count, "field 'contentCount'"), R.id.content_count, "field 'contentCount'");
    target.handler = finder.castView((View) finder.findOptionalView(source, R.id.icon_view, null), R.id.icon_view, "field 'handler'");
  }

  @Override 
  public void unbind(FileViewHolder target) {
    target.name = null;
    target.contentCount = null;
    target.handler = null;
  }
}
