/*
 * Binds the GetAlbumPicture interface to its injected concrete interactor.
 */
package com.wellelin.beater.core.interactors.pictures.injection;

import com.wellelin.beater.core.interactors.pictures.GetAlbumPicture;
import com.wellelin.beater.core.interactors.pictures.impl.GetAlbumPictureInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * complete = false allows the interactor's dependencies to be supplied by other modules.
 */
@Module(library = true, complete = false)
public class PicturesInteractorsModule {
    @Provides
    public GetAlbumPicture provideGetAlbumPictureInteractor(GetAlbumPictureInteractor interactor) {
        return interactor;
    }
}
