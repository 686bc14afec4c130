/*
 * Binds the player base activity's drawer layout, drawer list and toolbar fields from the views
 * with matching ids, and clears those three fields again in unbind.
 */
package com.wellelin.beater.ui.player.views;

import android.view.View;

import butterknife.ButterKnife;

import com.wellelin.beater.paid.R;

public class PlayerBaseActivity$$ViewBinder<T extends PlayerBaseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * If any of the three ids is missing from the source's views, bind fails, because each lookup is
   * required.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.left_drawer, "field 'mDrawerList'");
    target.mDrawerList = finder.castView(view, R.id.left_drawer, "field 'mDrawerList'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.mDrawerLayout = null;
    target.mDrawerList = null;
    target.toolbar = null;
  }
}
