/*
 * Binds the ListDirectory interface to ListDirectoryImpl. It resolves the implementation's binding
 * when the graph links, then forwards each instance through the module's provideListDirectory,
 * which returns its argument as is. A request for ListDirectory therefore gets whatever the
 * ListDirectoryImpl binding produces.
 */
package com.wellelin.beater.ui.mediastore.views;

import com.wellelin.beater.core.interactors.mediastore.ListDirectory;
import com.wellelin.beater.core.interactors.mediastore.impl.ListDirectoryImpl;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<ListDirectory>} which implements
 * {@link Provider#get()} from the module's {@code provideListDirectory} method.
 */
public final class FSBrowserFragmentModule$$ModuleAdapter$ProvideListDirectoryProvidesAdapter extends ProvidesBinding<ListDirectory>
    implements Provider<ListDirectory> {
  private final FSBrowserFragmentModule module;
  private Binding<ListDirectoryImpl> implBinding;

  public FSBrowserFragmentModule$$ModuleAdapter$ProvideListDirectoryProvidesAdapter(FSBrowserFragmentModule module) {
    super("com.wellelin.beater.core.interactors.mediastore.ListDirectory", true, "com.wellelin.beater.ui.mediastore.views.FSBrowserFragmentModule", "provideListDirectory");
    this.module = module;
    setLibrary(false);
  }

  @Override public void attach(Linker linker) {
    // Fills implBinding, which getListDirectory dereferences, so linking has to happen first. The
    // ListDirectoryImpl binding is requested on behalf of FSBrowserFragmentModule, using this
    // class's loader.
    implBinding = (Binding<ListDirectoryImpl>) linker.requestBinding("com.wellelin.beater.core.interactors.mediastore.impl.ListDirectoryImpl", FSBrowserFragmentModule.class, getClass().getClassLoader());
  }

  public ListDirectory getListDirectory() {
    return module.provideListDirectory(implBinding.get());
  }

  @Override public ListDirectory get() {
    return getListDirectory();
  }
}
