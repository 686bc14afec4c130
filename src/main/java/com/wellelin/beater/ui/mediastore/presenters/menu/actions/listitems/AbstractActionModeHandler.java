/*
 * Base selection handler: handle shows the presenter's progress indicator and reports the click
 * handled, and each subclass calls it before its own presenter request.
 */
package com.wellelin.beater.ui.mediastore.presenters.menu.actions.listitems;

import android.view.ActionMode;

import com.wellelin.beater.ui.mediastore.presenters.DetailPresenter;

public class AbstractActionModeHandler implements ActionModeHandler {

    @Override
    public boolean handle(ActionMode actionMode, DetailPresenter detailPresenter) {
        detailPresenter.showProgress();
        return true;
    }
}
