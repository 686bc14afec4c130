/*
 * Wires the views and the eraser click of AbstractMediaStoreFragment, and of subclasses through
 * the type parameter. bind finds each required view by id and casts it to the field type. A
 * missing view fails with the quoted field or method name. unbind nulls the four view fields.
 */
package com.wellelin.beater.ui.mediastore.views.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wellelin.beater.paid.R;

public class AbstractMediaStoreFragment$$ViewBinder<T extends AbstractMediaStoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;

    view = finder.findRequiredView(source, R.id.media_browser_list, "field 'mediaList'");
    target.mediaList = finder.castView(view, R.id.media_browser_list, "field 'mediaList'");
    view = finder.findRequiredView(source, R.id.media_browser_list_circle, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.media_browser_list_circle, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.searchInput, "field 'searchInput'");
    target.searchInput = finder.castView(view, R.id.searchInput, "field 'searchInput'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.emptyView, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.btEraser, "method 'onBtEraserClick'");
    // The debouncing listener ignores clicks that arrive before the previous one has been handled,
    // so a quick double tap calls onBtEraserClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onBtEraserClick();
      }
    });
  }

  @Override 
  public void unbind(T target) {
    target.mediaList = null;
    target.progressBar = null;
    target.searchInput = null;
    target.emptyView = null;
  }
}
