/*
 * Binds FSBrowserFragment's list and path text to the views with matching ids in source and nulls
 * them on unbind. findRequiredView makes a missing id fail binding, naming the field in the
 * message.
 */
package com.wellelin.beater.ui.mediastore.views.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.wellelin.beater.paid.R;

public class FSBrowserFragment$$ViewBinder implements ButterKnife.ViewBinder<FSBrowserFragment> {
  @Override public void bind(ButterKnife.Finder finder, final FSBrowserFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.directory_browser_list, "field 'filesListView'");
    target.filesListView = finder.castView(view, R.id.directory_browser_list, "field 'filesListView'");
    view = finder.findRequiredView(source, R.id.directory_browser_path, "field 'footer'");
    target.footer = finder.castView(view, R.id.directory_browser_path, "field 'footer'");
  }

  /**
   * Once unbound, showListing and setAdapter would throw NullPointerException on these fields
   * until bind runs again.
   */
  @Override public void unbind(FSBrowserFragment target) {
    target.filesListView = null;
    target.footer = null;
  }
}
