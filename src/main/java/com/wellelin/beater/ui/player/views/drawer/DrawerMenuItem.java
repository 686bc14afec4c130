/*
 * Holds a drawer entry's label and icon resource id; the no-argument constructor leaves the icon
 * at 0, which means no icon.
 */
package com.wellelin.beater.ui.player.views.drawer;

public class DrawerMenuItem {

    private String label;

    private int iconRes;

    public DrawerMenuItem() {}

    public DrawerMenuItem(String label, int iconRes) {

        this.label = label;
        this.iconRes = iconRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }



}
