package com.wellelin.beater.core.interactors.mediastore.impl;

import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * A binding that creates instances of a class with potential members that are assigned
 * after the instance is created.
 */
public final class ListDirectoryImpl$$InjectAdapter extends Binding<com.wellelin.beater.core.interactors.mediastore.impl.ListDirectoryImpl> implements Provider<com.wellelin.beater.core.interactors.mediastore.impl.ListDirectoryImpl> {
  /**
   * Set by attach(Linker). create() relies on linking having happened first, or it dereferences null.
   */
  private Binding<com.wellelin.beater.core.dao.ISharedPrefDao> sharedPrefDaoBinding;

  /**
   * Delegates to create(), so each call builds a fresh ListDirectoryImpl.
   */
  @Override
  public com.wellelin.beater.core.interactors.mediastore.impl.ListDirectoryImpl get() {
    return create();
  }

  public ListDirectoryImpl$$InjectAdapter() {
    super("com.wellelin.beater.core.interactors.mediastore.impl.ListDirectoryImpl", "members/com.wellelin.beater.core.interactors.mediastore.impl.ListDirectoryImpl", false, com.wellelin.beater.core.interactors.mediastore.impl.ListDirectoryImpl.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependencies (described in the {@link #create}
   * method).
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Looks up the DAO binding by its fully qualified interface name, with ListDirectoryImpl as
    // the requesting class.
    sharedPrefDaoBinding = (Binding<com.wellelin.beater.core.dao.ISharedPrefDao>) linker.requestBinding("com.wellelin.beater.core.dao.ISharedPrefDao", com.wellelin.beater.core.interactors.mediastore.impl.ListDirectoryImpl.class, getClass().getClassLoader());
  }

  /**
   * Used internally to get the value of {@code ListDirectoryImpl}.
   * Injectable constructor and injectable members of {@code ListDirectoryImpl}
   * are used to compute dependencies of {@code ListDirectoryImpl}, which
   * is a set of bindings that also includes transitive dependencies.
   */
  public com.wellelin.beater.core.interactors.mediastore.impl.ListDirectoryImpl create() {
    // This is the only constructor argument. If ListDirectoryImpl gains parameters, this call and
    // the linking step must change together.
    return new com.wellelin.beater.core.interactors.mediastore.impl.ListDirectoryImpl(sharedPrefDaoBinding.get());
  }
}
