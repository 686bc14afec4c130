/*
 * Dagger binding that supplies SwitchEqualizerStatusInteractor instances wired with an IExecutor
 * and a UIThread. The Linker must call attach() before get() or injectMembers(), since both read
 * the binding fields it fills. get() constructs the interactor through its @Inject constructor and
 * then runs injectMembers() on it. Each new instance therefore receives executor and uiThread
 * twice, first from the constructor bindings and then from the member bindings. injectMembers()
 * can also be called on its own to fill those two fields on an existing instance.
 */
package com.wellelin.beater.core.interactors.equalizer.impl;

import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.executor.UIThread;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * Binding that creates and injects {@link SwitchEqualizerStatusInteractor}.
 */
public final class SwitchEqualizerStatusInteractor$$InjectAdapter extends Binding<SwitchEqualizerStatusInteractor> implements MembersInjector<SwitchEqualizerStatusInteractor>, Provider<SwitchEqualizerStatusInteractor> {
  private Binding<IExecutor> executorBinding;
  private Binding<UIThread> uiThreadBinding;
  private Binding<IExecutor> executorMemberBinding;
  private Binding<UIThread> uiThreadMemberBinding;

  public SwitchEqualizerStatusInteractor$$InjectAdapter() {
    // This is a non-singleton binding keyed by the class name, with a separate members/ key for
    // field injection.
    super("com.wellelin.beater.core.interactors.equalizer.impl.SwitchEqualizerStatusInteractor", "members/com.wellelin.beater.core.interactors.equalizer.impl.SwitchEqualizerStatusInteractor", false, SwitchEqualizerStatusInteractor.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // The constructor pair is requested by fully qualified class name, with
    // SwitchEqualizerStatusInteractor.class recorded as the requesting class.
    executorBinding = (Binding<IExecutor>) linker.requestBinding("com.wellelin.beater.core.executor.IExecutor", SwitchEqualizerStatusInteractor.class, getClass().getClassLoader());
    uiThreadBinding = (Binding<UIThread>) linker.requestBinding("com.wellelin.beater.core.executor.UIThread", SwitchEqualizerStatusInteractor.class, getClass().getClassLoader());
    // A second, independent pair for the same keys serves injectMembers().
    executorMemberBinding = (Binding<IExecutor>) linker.requestBinding("com.wellelin.beater.core.executor.IExecutor", SwitchEqualizerStatusInteractor.class, getClass().getClassLoader());
    uiThreadMemberBinding = (Binding<UIThread>) linker.requestBinding("com.wellelin.beater.core.executor.UIThread", SwitchEqualizerStatusInteractor.class, getClass().getClassLoader());
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@code Provider<SwitchEqualizerStatusInteractor>}.
   */
  @Override
  public SwitchEqualizerStatusInteractor get() {
    // Uses only the constructor bindings for the arguments.
    SwitchEqualizerStatusInteractor result = new SwitchEqualizerStatusInteractor(executorBinding.get(), uiThreadBinding.get());
    // Overwrites the constructor-set executor and uiThread with the member bindings' values before
    // the instance is returned.
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the contract for {@code MembersInjector<SwitchEqualizerStatusInteractor>}.
   */
  @Override
  public void injectMembers(SwitchEqualizerStatusInteractor object) {
    // callback and enabled are not set here.
    object.executor = executorMemberBinding.get();
    object.uiThread = uiThreadMemberBinding.get();
  }
}
