package com.wellelin.beater.ui.mediastore.presenters.menu.actions.rootitems;

import com.wellelin.beater.ui.mediastore.presenters.DetailPresenter;

/**
 * Calls saveOrderedPlaylist after the shared progress step; always reports handled.
 */
public class SaveUpdates extends AbstractMenuItemAction {

    @Override
    public boolean handle(DetailPresenter detailPresenter) {
        super.handle(detailPresenter);

        detailPresenter.saveOrderedPlaylist();
        return true;
    }
}
