/*
 * Action-mode handler that shows progress through the base class, asks the presenter to delete the
 * selected items, then finishes the action mode and returns true.
 */
package com.wellelin.beater.ui.mediastore.presenters.menu.actions.listitems;

import android.view.ActionMode;

import com.wellelin.beater.ui.mediastore.presenters.DetailPresenter;

public class DeleteSelection extends AbstractActionModeHandler {

    @Override
    public boolean handle(ActionMode actionMode, DetailPresenter detailPresenter) {

        super.handle(actionMode, detailPresenter);

        detailPresenter.deleteSelection();
        actionMode.finish();
        return true;
    }
}
