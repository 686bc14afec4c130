package com.wellelin.beater.core.interactors.equalizer.impl;

import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.executor.UIThread;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * Binding that creates and injects {@link GetBandStrengthInteractor}.
 */
public final class GetBandStrengthInteractor$$InjectAdapter extends Binding<GetBandStrengthInteractor> implements MembersInjector<GetBandStrengthInteractor>, Provider<GetBandStrengthInteractor> {
  private Binding<IExecutor> executorBinding;
  private Binding<UIThread> uiThreadBinding;
  private Binding<IExecutor> executorMemberBinding;
  private Binding<UIThread> uiThreadMemberBinding;

  public GetBandStrengthInteractor$$InjectAdapter() {
    // The members/ key lets the class be field-injected on its own; false makes it non-singleton,
    // so every get() builds a new instance.
    super("com.wellelin.beater.core.interactors.equalizer.impl.GetBandStrengthInteractor", "members/com.wellelin.beater.core.interactors.equalizer.impl.GetBandStrengthInteractor", false, GetBandStrengthInteractor.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    executorBinding = (Binding<IExecutor>) linker.requestBinding("com.wellelin.beater.core.executor.IExecutor", GetBandStrengthInteractor.class, getClass().getClassLoader());
    uiThreadBinding = (Binding<UIThread>) linker.requestBinding("com.wellelin.beater.core.executor.UIThread", GetBandStrengthInteractor.class, getClass().getClassLoader());
    // Requested again under the same keys because field injection keeps its own bindings, apart
    // from construction.
    executorMemberBinding = (Binding<IExecutor>) linker.requestBinding("com.wellelin.beater.core.executor.IExecutor", GetBandStrengthInteractor.class, getClass().getClassLoader());
    uiThreadMemberBinding = (Binding<UIThread>) linker.requestBinding("com.wellelin.beater.core.executor.UIThread", GetBandStrengthInteractor.class, getClass().getClassLoader());
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@code Provider<GetBandStrengthInteractor>}.
   */
  @Override
  public GetBandStrengthInteractor get() {
    GetBandStrengthInteractor result = new GetBandStrengthInteractor(executorBinding.get(), uiThreadBinding.get());
    // Runs after the constructor, so the fields end up holding the member bindings' values and
    // replace the constructor arguments.
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the contract for {@code MembersInjector<GetBandStrengthInteractor>}.
   */
  @Override
  public void injectMembers(GetBandStrengthInteractor object) {
    object.executor = executorMemberBinding.get();
    object.uiThread = uiThreadMemberBinding.get();
  }
}
