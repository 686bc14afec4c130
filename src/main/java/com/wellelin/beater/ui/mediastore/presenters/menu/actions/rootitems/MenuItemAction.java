/*
 * Contract for a menu action on the presenter's root item, with no action mode involved.
 */
package com.wellelin.beater.ui.mediastore.presenters.menu.actions.rootitems;

import com.wellelin.beater.ui.mediastore.presenters.DetailPresenter;

public interface MenuItemAction {

    boolean handle(DetailPresenter detailPresenter);
}
