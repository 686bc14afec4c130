/*
 * Hands out the Fragment given to FSBrowserFragmentModule's constructor under the BoundedFragment
 * qualifier key; get returns the module's stored reference.
 */
package com.wellelin.beater.ui.mediastore.views;

import android.support.v4.app.Fragment;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<Fragment>} which implements
 * {@link Provider#get()} from the module's {@code provideFragment} method.
 */
public final class FSBrowserFragmentModule$$ModuleAdapter$ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment>
    implements Provider<Fragment> {
  private final FSBrowserFragmentModule module;

  public FSBrowserFragmentModule$$ModuleAdapter$ProvideFragmentProvidesAdapter(FSBrowserFragmentModule module) {
    // The key carries the qualifier, so an unqualified request for Fragment does not match this
    // binding. With no dependencies there is no attach step.
    super("@com.wellelin.beater.utils.injection.BoundedFragment()/android.support.v4.app.Fragment", true, "com.wellelin.beater.ui.mediastore.views.FSBrowserFragmentModule", "provideFragment");
    this.module = module;
    setLibrary(false);
  }

  public Fragment getFragment() {
    return module.provideFragment();
  }

  @Override public Fragment get() {
    return getFragment();
  }
}
