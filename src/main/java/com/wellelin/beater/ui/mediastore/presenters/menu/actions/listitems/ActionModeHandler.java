/*
 * Contract for one action on the current selection, given the active action mode and the
 * presenter.
 */
package com.wellelin.beater.ui.mediastore.presenters.menu.actions.listitems;

import android.view.ActionMode;

import com.wellelin.beater.ui.mediastore.presenters.DetailPresenter;

public interface ActionModeHandler {

    /**
     * Returns whether the menu click was consumed.
     */
    boolean handle(ActionMode actionMode, DetailPresenter detailPresenter);
}
