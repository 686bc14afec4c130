/*
 * Exposes the Context stored in FSBrowserFragmentModule under the InjectActivityContext qualifier
 * key, so any request for that qualified Context receives the instance the module was built with.
 */
package com.wellelin.beater.ui.mediastore.views;

import android.content.Context;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<Context>} which implements
 * {@link Provider#get()} from the module's {@code provideContext} method.
 */
public final class FSBrowserFragmentModule$$ModuleAdapter$ProvideContextProvidesAdapter extends ProvidesBinding<Context>
    implements Provider<Context> {
  private final FSBrowserFragmentModule module;

  public FSBrowserFragmentModule$$ModuleAdapter$ProvideContextProvidesAdapter(FSBrowserFragmentModule module) {
    // No attach override is needed because provideContext takes no dependencies, so nothing is
    // requested from the linker.
    super("@com.wellelin.beater.utils.injection.InjectActivityContext()/android.content.Context", true, "com.wellelin.beater.ui.mediastore.views.FSBrowserFragmentModule", "provideContext");
    this.module = module;
    setLibrary(false);
  }

  public Context getContext() {
    return module.provideContext();
  }

  @Override public Context get() {
    return getContext();
  }
}
