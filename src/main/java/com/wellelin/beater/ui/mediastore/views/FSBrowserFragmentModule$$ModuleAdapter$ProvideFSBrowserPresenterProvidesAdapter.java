/*
 * Binds the FSBrowserPresenter interface to FSBrowserPresenterImpl. During linking it obtains the
 * binding for the implementation class. Each get asks that binding for an instance and passes it
 * through the module's provideFSBrowserPresenter, which returns it unchanged. The key carries no
 * qualifier, so the interface type alone selects this binding.
 */
package com.wellelin.beater.ui.mediastore.views;

import com.wellelin.beater.ui.mediastore.presenters.FSBrowserPresenter;
import com.wellelin.beater.ui.mediastore.presenters.impl.FSBrowserPresenterImpl;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<FSBrowserPresenter>} which implements
 * {@link Provider#get()} from the module's {@code provideFSBrowserPresenter} method.
 */
public final class FSBrowserFragmentModule$$ModuleAdapter$ProvideFSBrowserPresenterProvidesAdapter extends ProvidesBinding<FSBrowserPresenter>
    implements Provider<FSBrowserPresenter> {
  private final FSBrowserFragmentModule module;
  private Binding<FSBrowserPresenterImpl> implBinding;

  public FSBrowserFragmentModule$$ModuleAdapter$ProvideFSBrowserPresenterProvidesAdapter(FSBrowserFragmentModule module) {
    super("com.wellelin.beater.ui.mediastore.presenters.FSBrowserPresenter", true, "com.wellelin.beater.ui.mediastore.views.FSBrowserFragmentModule", "provideFSBrowserPresenter");
    this.module = module;
    setLibrary(false);
  }

  @Override public void attach(Linker linker) {
    // FSBrowserPresenterImpl also appears among the module adapter's injectable member types. This
    // call must finish before get, or implBinding is still null.
    implBinding = (Binding<FSBrowserPresenterImpl>) linker.requestBinding("com.wellelin.beater.ui.mediastore.presenters.impl.FSBrowserPresenterImpl", FSBrowserFragmentModule.class, getClass().getClassLoader());
  }

  public FSBrowserPresenter getFSBrowserPresenter() {
    return module.provideFSBrowserPresenter(implBinding.get());
  }

  @Override public FSBrowserPresenter get() {
    return getFSBrowserPresenter();
  }
}
