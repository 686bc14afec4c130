/*
 * Dagger binding that creates a new DetailListSelectionModeFactory on each get. It wires in the
 * Context bound under the InjectActivityContext qualifier and the ActionModeHandlerFactory, both
 * resolved in attach.
 */
package com.wellelin.beater.ui.mediastore.presenters.listeners.details;

import android.content.Context;

import com.wellelin.beater.ui.mediastore.presenters.menu.actions.listitems.ActionModeHandlerFactory;

import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * Dagger binding that creates {@link DetailListSelectionModeFactory} instances.
 */
public final class DetailListSelectionModeFactory$$InjectAdapter extends Binding<DetailListSelectionModeFactory> implements Provider<DetailListSelectionModeFactory> {
  private Binding<Context> contextBinding;
  private Binding<ActionModeHandlerFactory> actionModeHandlerFactoryBinding;

  public DetailListSelectionModeFactory$$InjectAdapter() {
    // The false flag makes this a non-singleton binding; the two strings are the provide key and
    // the members-injection key.
    super("com.wellelin.beater.ui.mediastore.presenters.listeners.details.DetailListSelectionModeFactory", "members/com.wellelin.beater.ui.mediastore.presenters.listeners.details.DetailListSelectionModeFactory", false, DetailListSelectionModeFactory.class);
  }
  
  @Override
  @SuppressWarnings("unchecked") // the linker returns values matching the types requested
  public void attach(Linker linker) {
    // Requests are keyed by qualified type name, so changing the qualifier on the constructor
    // parameter must be matched here.
    contextBinding = (Binding<Context>) linker.requestBinding("@com.wellelin.beater.utils.injection.InjectActivityContext()/android.content.Context", DetailListSelectionModeFactory.class, getClass().getClassLoader());
    actionModeHandlerFactoryBinding = (Binding<ActionModeHandlerFactory>) linker.requestBinding("com.wellelin.beater.ui.mediastore.presenters.menu.actions.listitems.ActionModeHandlerFactory", DetailListSelectionModeFactory.class, getClass().getClassLoader());
  }
  
  @Override
  public DetailListSelectionModeFactory get() {
    // attach must have run first, or both binding fields are still null.
    return new DetailListSelectionModeFactory(contextBinding.get(), actionModeHandlerFactoryBinding.get());
  }

}
