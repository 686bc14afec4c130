/*
 * Connects DetailFragment's five view fields to the views with matching ids inside source, and
 * clears them again on unbind. Each lookup uses findRequiredView, so a layout missing one of these
 * ids fails binding with the quoted field name in the message. castView then converts the found
 * view to the field's declared type.
 */
package com.wellelin.beater.ui.mediastore.views.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.wellelin.beater.paid.R;

public class DetailFragment$$ViewBinder implements ButterKnife.ViewBinder<DetailFragment> {
  @Override public void bind(ButterKnife.Finder finder, final DetailFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headerPicture, "field 'headerPicture'");
    target.headerPicture = finder.castView(view, R.id.headerPicture, "field 'headerPicture'");
    view = finder.findRequiredView(source, R.id.browserLabel, "field 'label'");
    target.label = finder.castView(view, R.id.browserLabel, "field 'label'");
    view = finder.findRequiredView(source, R.id.browserLabelBackground, "field 'labelBackground'");
    target.labelBackground = finder.castView(view, R.id.browserLabelBackground, "field 'labelBackground'");
    view = finder.findRequiredView(source, R.id.header, "field 'mHeader'");
    target.mHeader = finder.castView(view, R.id.header, "field 'mHeader'");
    view = finder.findRequiredView(source, R.id.itemsList, "field 'itemsListView'");
    target.itemsListView = finder.castView(view, R.id.itemsList, "field 'itemsListView'");
  }

  /**
   * After unbind the fragment no longer holds views from the old layout, and any later use of
   * these fields throws NullPointerException until bind runs again.
   */
  @Override public void unbind(DetailFragment target) {
    target.headerPicture = null;
    target.label = null;
    target.labelBackground = null;
    target.mHeader = null;
    target.itemsListView = null;
  }
}
