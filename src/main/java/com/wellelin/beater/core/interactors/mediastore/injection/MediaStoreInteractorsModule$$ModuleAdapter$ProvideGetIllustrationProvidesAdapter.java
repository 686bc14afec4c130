/*
 * Dagger 1 provider binding that builds the GetIllustration by calling
 * MediaStoreInteractorsModule.provideGetIllustration with an IExecutor, an IPictureCache and a
 * UIThread. The linker first calls attach, which looks up the three dependency bindings by key.
 * get and create then resolve each one and pass them to the module method. The constructor marks
 * the binding as singleton and library, matching the module's @Singleton and library = true.
 */
package com.wellelin.beater.core.interactors.mediastore.injection;

import com.wellelin.beater.core.cache.IPictureCache;
import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.interactors.mediastore.GetIllustration;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class MediaStoreInteractorsModule$$ModuleAdapter$ProvideGetIllustrationProvidesAdapter extends ProvidesBinding<GetIllustration> implements Provider<GetIllustration> {
  /**
   * The module instance whose provider method is invoked; the module adapter supplies it.
   */
  private final MediaStoreInteractorsModule module;
  private Binding<IExecutor> executorBinding;
  private Binding<IPictureCache> pictureCacheBinding;
  private Binding<UIThread> uiThreadBinding;

  @Override
  public GetIllustration get() {
    return create();
  }

  public MediaStoreInteractorsModule$$ModuleAdapter$ProvideGetIllustrationProvidesAdapter(MediaStoreInteractorsModule module) {
    super("com.wellelin.beater.core.interactors.mediastore.GetIllustration", true, "com.wellelin.beater.core.interactors.mediastore.injection.MediaStoreInteractorsModule", "provideGetIllustration");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    // Keys are fully qualified type names. These fields stay null until attach runs, so create
    // must not be called before linking.
    executorBinding = (Binding<IExecutor>) linker.requestBinding("com.wellelin.beater.core.executor.IExecutor", MediaStoreInteractorsModule.class, getClass().getClassLoader());
    pictureCacheBinding = (Binding<IPictureCache>) linker.requestBinding("com.wellelin.beater.core.cache.IPictureCache", MediaStoreInteractorsModule.class, getClass().getClassLoader());
    uiThreadBinding = (Binding<UIThread>) linker.requestBinding("com.wellelin.beater.core.executor.UIThread", MediaStoreInteractorsModule.class, getClass().getClassLoader());
  }

  public GetIllustration create() {
    // The argument order must match the parameters of provideGetIllustration; each dependency's
    // get() may build a new instance or return an existing one.
    return module.provideGetIllustration(executorBinding.get(), pictureCacheBinding.get(), uiThreadBinding.get());
  }
}
