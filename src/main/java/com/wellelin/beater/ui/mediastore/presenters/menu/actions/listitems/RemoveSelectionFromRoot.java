/*
 * Handles the remove menu entry for a selection. The base handle runs first, so the progress
 * indicator is requested before the presenter's removal call, and the mode is finished only after
 * that call returns.
 */
package com.wellelin.beater.ui.mediastore.presenters.menu.actions.listitems;

import android.view.ActionMode;

import com.wellelin.beater.ui.mediastore.presenters.DetailPresenter;

/**
 * Calls removeSelectedFromPlaylist, then ends action mode; always reports the click handled.
 */
public class RemoveSelectionFromRoot extends AbstractActionModeHandler {

    @Override
    public boolean handle(ActionMode actionMode, DetailPresenter detailPresenter) {
        super.handle(actionMode, detailPresenter);

        detailPresenter.removeSelectedFromPlaylist();
        actionMode.finish();
        return true;
    }
}
