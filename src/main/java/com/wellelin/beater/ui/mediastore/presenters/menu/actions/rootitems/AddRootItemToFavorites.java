/*
 * Root-item action that shows progress through the base class, then asks the presenter to add the
 * root item to favorites, returning true.
 */
package com.wellelin.beater.ui.mediastore.presenters.menu.actions.rootitems;

import com.wellelin.beater.ui.mediastore.presenters.DetailPresenter;

public class AddRootItemToFavorites extends AbstractMenuItemAction {

    @Override
    public boolean handle(DetailPresenter detailPresenter) {

        super.handle(detailPresenter);

        detailPresenter.addRootItemToFavorites();
        return true;
    }
}
