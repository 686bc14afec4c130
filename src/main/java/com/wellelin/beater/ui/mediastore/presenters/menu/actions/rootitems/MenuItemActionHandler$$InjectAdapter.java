/*
 * Dagger binding that supplies MenuItemActionHandler through its no-argument constructor, keyed by
 * the full class name, with a members/ prefixed key for member injection.
 */
package com.wellelin.beater.ui.mediastore.presenters.menu.actions.rootitems;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class MenuItemActionHandler$$InjectAdapter extends Binding<MenuItemActionHandler> implements Provider<MenuItemActionHandler> {
  public MenuItemActionHandler$$InjectAdapter() {
    super("com.wellelin.beater.ui.mediastore.presenters.menu.actions.rootitems.MenuItemActionHandler", "members/com.wellelin.beater.ui.mediastore.presenters.menu.actions.rootitems.MenuItemActionHandler", false, MenuItemActionHandler.class);
  }

  @Override
  public MenuItemActionHandler get() {
    // Each call returns a fresh instance; nothing is cached.
    return new MenuItemActionHandler();
  }

}
