/*
 * Dagger binding that builds GetIllustrationImpl by constructor injection from three dependencies.
 * attach must run before any get(): it looks up the IExecutor, IPictureCache and UIThread bindings
 * through the Linker by their key strings. Each get() then calls createInstance, which passes the
 * three current binding values to the constructor.
 */
package com.wellelin.beater.core.interactors.mediastore.impl;

import com.wellelin.beater.core.cache.IPictureCache;
import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.executor.UIThread;

import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class GetIllustrationImpl$$InjectAdapter extends Binding<GetIllustrationImpl> implements Provider<GetIllustrationImpl> {

    private Binding<IExecutor> executorBinding;
    private Binding<IPictureCache> pictureCacheBinding;
    private Binding<UIThread> uiThreadBinding;

    @Override
    public GetIllustrationImpl get() {
        return createInstance();
    }

    public GetIllustrationImpl$$InjectAdapter() {
        // Passes the provider key, the members-injection key and the class; false means the
        // binding is not a singleton, so every get() makes a new GetIllustrationImpl.
        super("com.wellelin.beater.core.interactors.mediastore.impl.GetIllustrationImpl", "members/com.wellelin.beater.core.interactors.mediastore.impl.GetIllustrationImpl", false,
                GetIllustrationImpl.class);
    }

    @Override
    public void attach(Linker linker) {
        executorBinding = (Binding<IExecutor>)
                linker.requestBinding("com.wellelin.beater.core.executor.IExecutor", GetIllustrationImpl.class, getClass()
                        .getClassLoader());
        pictureCacheBinding = (Binding<IPictureCache>)
                linker.requestBinding("com.wellelin.beater.core.cache.IPictureCache", GetIllustrationImpl.class, getClass()
                        .getClassLoader());
        // UIThread is needed as well, because the interactor posts its default-illustration
        // callbacks through it.
        uiThreadBinding = (Binding<UIThread>)
                linker.requestBinding("com.wellelin.beater.core.executor.UIThread", GetIllustrationImpl.class, getClass()
                        .getClassLoader());
    }

    public GetIllustrationImpl createInstance() {
        // Any binding left null because attach did not run makes this throw NullPointerException.
        return new GetIllustrationImpl(executorBinding.get(), pictureCacheBinding.get(), uiThreadBinding.get());
    }

}
