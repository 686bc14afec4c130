/*
 * Action-mode handler that shows progress through the base class, asks the presenter to add the
 * selected items to favorites, then finishes the action mode and returns true.
 */
package com.wellelin.beater.ui.mediastore.presenters.menu.actions.listitems;

import android.view.ActionMode;

import com.wellelin.beater.ui.mediastore.presenters.DetailPresenter;

public class AddSelectionToFavorites extends AbstractActionModeHandler {

    @Override
    public boolean handle(ActionMode actionMode, DetailPresenter detailPresenter) {

        super.handle(actionMode, detailPresenter);

        detailPresenter.addSelectionToFavorites();
        actionMode.finish();
        return true;
    }
}
