/*
 * Root-item action that shows progress through the base class, then asks the presenter to create a
 * playlist from the root item.
 */
package com.wellelin.beater.ui.mediastore.presenters.menu.actions.rootitems;

import com.wellelin.beater.ui.mediastore.presenters.DetailPresenter;

public class CreatePlaylistFromRootItem extends AbstractMenuItemAction {

    @Override
    public boolean handle(DetailPresenter detailPresenter) {

        super.handle(detailPresenter);

        detailPresenter.createPlaylistFromRootItem();
        return true;
    }
}
