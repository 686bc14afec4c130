/*
 * Connects MediaStoreActivityBase's view fields to its layout. bind looks up the pager and the
 * toolbar as required views and fails if either id is missing. unbind clears both fields so the
 * activity stops holding the views.
 */
package com.wellelin.beater.ui.mediastore.views;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.wellelin.beater.paid.R;

public class MediaStoreActivityBase$$ViewBinder<T extends MediaStoreActivityBase> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.media_pager, "field 'mViewPager'"), R.id.media_pager, "field 'mViewPager'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.toolbar = null;
  }
}
