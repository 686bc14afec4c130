/*
 * Dagger binding for RootItemMenuFactory, which takes no dependencies. There is no attach step
 * and, being a non-singleton, each get builds a new factory.
 */
package com.wellelin.beater.ui.mediastore.presenters.listeners.details;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * Dagger binding that creates {@link RootItemMenuFactory} instances.
 */
public final class RootItemMenuFactory$$InjectAdapter extends Binding<RootItemMenuFactory> implements Provider<RootItemMenuFactory> {

  public RootItemMenuFactory$$InjectAdapter() {
    super("com.wellelin.beater.ui.mediastore.presenters.listeners.details.RootItemMenuFactory", "members/com.wellelin.beater.ui.mediastore.presenters.listeners.details.RootItemMenuFactory", false, RootItemMenuFactory.class);
  }
  
  @Override
  public RootItemMenuFactory get() {
    return new RootItemMenuFactory();
  }

}
