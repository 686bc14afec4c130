/*
 * Base root-item action: shows the presenter's progress indicator and returns true; each subclass
 * calls it before its own presenter request.
 */
package com.wellelin.beater.ui.mediastore.presenters.menu.actions.rootitems;

import com.wellelin.beater.ui.mediastore.presenters.DetailPresenter;

public class AbstractMenuItemAction implements MenuItemAction {

    @Override
    public boolean handle(DetailPresenter detailPresenter) {
        detailPresenter.showProgress();
        return true;
    }
}
