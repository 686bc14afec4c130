/*
 * Dagger binding that builds a GetEqualizerStatusInteractor from an IExecutor and a UIThread.
 * attach() must run first, because get() and injectMembers() dereference the binding fields it
 * fills, and those fields are null until then. For each dependency it requests two bindings: one
 * pair feeds the constructor in get(), and the other pair feeds injectMembers(). As a result,
 * every instance from get() is constructed and then has its executor and uiThread fields
 * reassigned from the member bindings.
 */
package com.wellelin.beater.core.interactors.equalizer.impl;

import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.executor.UIThread;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * Binding that creates and injects {@link GetEqualizerStatusInteractor}.
 */
public final class GetEqualizerStatusInteractor$$InjectAdapter extends Binding<GetEqualizerStatusInteractor> implements MembersInjector<GetEqualizerStatusInteractor>, Provider<GetEqualizerStatusInteractor> {
  private Binding<IExecutor> executorBinding;
  private Binding<UIThread> uiThreadBinding;
  private Binding<IExecutor> executorMemberBinding;
  private Binding<UIThread> uiThreadMemberBinding;

  public GetEqualizerStatusInteractor$$InjectAdapter() {
    // The first key names the provided type and the second, prefixed with members/, is the
    // members-injection key. false marks the binding as not a singleton, so each get() returns a
    // new interactor.
    super("com.wellelin.beater.core.interactors.equalizer.impl.GetEqualizerStatusInteractor", "members/com.wellelin.beater.core.interactors.equalizer.impl.GetEqualizerStatusInteractor", false, GetEqualizerStatusInteractor.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // Each key is the dependency's fully qualified class name. The cast is unchecked, so a binding
    // of the wrong type would only fail when its value is used.
    executorBinding = (Binding<IExecutor>) linker.requestBinding("com.wellelin.beater.core.executor.IExecutor", GetEqualizerStatusInteractor.class, getClass().getClassLoader());
    uiThreadBinding = (Binding<UIThread>) linker.requestBinding("com.wellelin.beater.core.executor.UIThread", GetEqualizerStatusInteractor.class, getClass().getClassLoader());
    // The same two keys are requested again, so constructor injection and field injection each
    // hold their own Binding reference.
    executorMemberBinding = (Binding<IExecutor>) linker.requestBinding("com.wellelin.beater.core.executor.IExecutor", GetEqualizerStatusInteractor.class, getClass().getClassLoader());
    uiThreadMemberBinding = (Binding<UIThread>) linker.requestBinding("com.wellelin.beater.core.executor.UIThread", GetEqualizerStatusInteractor.class, getClass().getClassLoader());
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@code Provider<GetEqualizerStatusInteractor>}.
   */
  @Override
  public GetEqualizerStatusInteractor get() {
    // Constructor arguments come only from the constructor bindings.
    GetEqualizerStatusInteractor result = new GetEqualizerStatusInteractor(executorBinding.get(), uiThreadBinding.get());
    // This runs after construction, so the values the constructor stored are overwritten by
    // whatever the member bindings return.
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the contract for {@code MembersInjector<GetEqualizerStatusInteractor>}.
   */
  @Override
  public void injectMembers(GetEqualizerStatusInteractor object) {
    // Only the two @Inject fields are assigned; the callback field is left untouched.
    object.executor = executorMemberBinding.get();
    object.uiThread = uiThreadMemberBinding.get();
  }
}
