/*
 * Dagger binding that supplies ActionModeHandlerFactory through its no-argument constructor, keyed
 * by the class's full name for provision and by a members/ prefixed name for member injection.
 */
package com.wellelin.beater.ui.mediastore.presenters.menu.actions.listitems;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class ActionModeHandlerFactory$$InjectAdapter extends Binding<ActionModeHandlerFactory> implements Provider<ActionModeHandlerFactory> {
  public ActionModeHandlerFactory$$InjectAdapter() {
    super("com.wellelin.beater.ui.mediastore.presenters.menu.actions.listitems.ActionModeHandlerFactory", "members/com.wellelin.beater.ui.mediastore.presenters.menu.actions.listitems.ActionModeHandlerFactory", false, ActionModeHandlerFactory.class);
  }

  @Override
  public ActionModeHandlerFactory get() {
    // Builds a new factory on every call; this binding keeps no instance.
    return new ActionModeHandlerFactory();
  }

}
