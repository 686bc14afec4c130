/*
 * Looks up the views of an ItemDetailActivity and assigns them to its fields, then clears those
 * fields again on unbind.
 */
package com.wellelin.beater.ui.mediastore.views;

import android.view.View;

import butterknife.ButterKnife;

import com.wellelin.beater.paid.R;

public class ItemDetailActivity$$ViewBinder implements ButterKnife.ViewBinder<ItemDetailActivity> {
  @Override public void bind(ButterKnife.Finder finder, final ItemDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The progress bar is optional, so a layout without it leaves toolbarProgress null;
    // showProgress and hideProgress check for that.
    view = finder.findOptionalView(source, R.id.toolbar_progress, null);
    target.toolbarProgress = finder.castView(view, R.id.toolbar_progress, "field 'toolbarProgress'");
  }

  @Override public void unbind(ItemDetailActivity target) {
    target.toolbar = null;
    target.toolbarProgress = null;
  }
}
