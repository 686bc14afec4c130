/*
 * Binds the ICoverviewPresenter interface to the concrete CoverviewPresenter. attach resolves the
 * binding for the concrete class. get takes an instance from that binding and passes it through
 * the module's providePresenter, which returns it unchanged. A request for the interface therefore
 * receives whatever the CoverviewPresenter binding yields, and attach must have run before get is
 * called.
 */
package com.wellelin.beater.ui.player.views.fragments.modules;

import com.wellelin.beater.ui.player.presenters.ICoverviewPresenter;
import com.wellelin.beater.ui.player.presenters.impl.CoverviewPresenter;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class CoverFragmentModule$$ModuleAdapter$ProvidePresenterProvidesAdapter extends ProvidesBinding<ICoverviewPresenter>  implements Provider<ICoverviewPresenter> {
  private final CoverFragmentModule module;
  private Binding<CoverviewPresenter> presenter;

  public CoverFragmentModule$$ModuleAdapter$ProvidePresenterProvidesAdapter(CoverFragmentModule module) {
    super("com.wellelin.beater.ui.player.presenters.ICoverviewPresenter", true, "com.wellelin.beater.ui.player.views.fragments.modules.CoverFragmentModule", "providePresenter");
    this.module = module;
    setLibrary(false);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    presenter = (Binding<CoverviewPresenter>)linker.requestBinding("com.wellelin.beater.ui.player.presenters.impl.CoverviewPresenter", CoverFragmentModule.class, getClass().getClassLoader());
  }

  @Override
  public ICoverviewPresenter get() {
    return module.providePresenter(presenter.get());
  }
}
