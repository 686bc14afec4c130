/*
 * A drawer entry with only a label; the icon stays 0.
 */
package com.wellelin.beater.ui.player.views.drawer;

public class DrawerMenuItemSeparator extends DrawerMenuItem {

    public DrawerMenuItemSeparator(String title) {
        super.setLabel(title);
    }
}
