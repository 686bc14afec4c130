/*
 * Exposes the module's provider method as the binding for GetAlbumPicture: attach resolves the
 * concrete interactor binding, and each get passes that interactor through
 * provideGetAlbumPictureInteractor.
 */
package com.wellelin.beater.core.interactors.pictures.injection;

import com.wellelin.beater.core.interactors.pictures.GetAlbumPicture;
import com.wellelin.beater.core.interactors.pictures.impl.GetAlbumPictureInteractor;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class PicturesInteractorsModule$$ModuleAdapter$ProvideGetAlbumPictureInteractorProvidesAdapter extends ProvidesBinding<GetAlbumPicture> implements Provider<GetAlbumPicture> {
    private Binding<GetAlbumPictureInteractor> interactorBinding;
    private final PicturesInteractorsModule module;

    public PicturesInteractorsModule$$ModuleAdapter$ProvideGetAlbumPictureInteractorProvidesAdapter(PicturesInteractorsModule module) {
        // The key is the interface name; the module and method names identify where the binding
        // came from.
        super("com.wellelin.beater.core.interactors.pictures.GetAlbumPicture", false, "com.wellelin.beater.core.interactors.pictures.injection.PicturesInteractorsModule", "provideGetAlbumPictureInteractor");
        this.module = module;
        // Marks the binding as coming from a library module, matching library = true on the
        // module.
        setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        this.interactorBinding = (Binding<GetAlbumPictureInteractor>) linker.requestBinding("com.wellelin.beater.core.interactors.pictures.impl.GetAlbumPictureInteractor", PicturesInteractorsModule.class, getClass().getClassLoader());
    }


    @Override
    public GetAlbumPicture get() {
        return provide();
    }

    public GetAlbumPicture provide() {
        // Requires attach to have run, otherwise interactorBinding is null.
        return this.module.provideGetAlbumPictureInteractor(this.interactorBinding.get());
    }
}
