/*
 * Dagger 1 binding that serves IEqualizerPresenter by resolving the EqualizerPresenter binding
 * when linked and passing its instance to EqualizerModule.provideEqualizerPresenter. The linker
 * must call attach before get, or presenter is still null.
 */
package com.wellelin.beater.ui.equalizer.injection;

import com.wellelin.beater.ui.equalizer.presenters.IEqualizerPresenter;
import com.wellelin.beater.ui.equalizer.presenters.impl.EqualizerPresenter;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A binding provider for {@link IEqualizerPresenter}.
 */
public final class EqualizerModule$$ModuleAdapter$ProvideEqualizerPresenterProvidesAdapter extends ProvidesBinding<IEqualizerPresenter> implements Provider<IEqualizerPresenter> {
  private final EqualizerModule module;
  private Binding<EqualizerPresenter> presenter;

  public EqualizerModule$$ModuleAdapter$ProvideEqualizerPresenterProvidesAdapter(EqualizerModule module) {
    // Arguments are the key served, a singleton flag matching the module method's @Singleton, and
    // the module class and method names used to identify this binding.
    super("com.wellelin.beater.ui.equalizer.presenters.IEqualizerPresenter", true, "com.wellelin.beater.ui.equalizer.injection.EqualizerModule", "provideEqualizerPresenter");
    this.module = module;
    // Library bindings are not reported as unused during graph validation.
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    presenter = (Binding<EqualizerPresenter>) linker.requestBinding("com.wellelin.beater.ui.equalizer.presenters.impl.EqualizerPresenter", EqualizerModule.class, getClass().getClassLoader());
  }

  @Override
  public IEqualizerPresenter get() {
    return module.provideEqualizerPresenter(presenter.get());
  }
}
