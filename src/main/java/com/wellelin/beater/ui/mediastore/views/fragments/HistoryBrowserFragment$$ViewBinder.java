/*
 * Binds HistoryBrowserFragment's list and empty-state views by id, failing with the field name if
 * either is missing, and clears both fields again in unbind.
 */
package com.wellelin.beater.ui.mediastore.views.fragments;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.wellelin.beater.paid.R;

public class HistoryBrowserFragment$$ViewBinder implements ViewBinder<HistoryBrowserFragment> {
  @Override public void bind(Finder finder, HistoryBrowserFragment target, Object source) {
    target.mListView = finder.castView(finder.findRequiredView(source, R.id.default_listview, "field 'mListView'"), R.id.default_listview, "field 'mListView'");
    target.emptyView = finder.castView(finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'"), R.id.emptyView, "field 'emptyView'");
  }

  @Override public void unbind(HistoryBrowserFragment target) {
    target.mListView = null;
    target.emptyView = null;
  }
}
