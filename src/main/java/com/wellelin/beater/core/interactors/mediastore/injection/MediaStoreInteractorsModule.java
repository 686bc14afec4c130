/*
 * Dagger module declaring two singleton providers for media-store interactors. GetIllustration is
 * built from the executor, the picture cache and the UI thread, and ListDirectory is bound to the
 * injected ListDirectoryImpl. complete = false lets its dependencies come from other modules.
 */
package com.wellelin.beater.core.interactors.mediastore.injection;

import com.wellelin.beater.core.cache.IPictureCache;
import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.interactors.mediastore.GetIllustration;
import com.wellelin.beater.core.interactors.mediastore.ListDirectory;
import com.wellelin.beater.core.interactors.mediastore.impl.GetIllustrationImpl;
import com.wellelin.beater.core.interactors.mediastore.impl.ListDirectoryImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(library = true, complete = false)
public class MediaStoreInteractorsModule {

    @Provides
    @Singleton
    GetIllustration provideGetIllustration(IExecutor executor, IPictureCache pictureCache, UIThread uiThread) {
        return new GetIllustrationImpl(executor, pictureCache, uiThread);
    }

    @Provides
    @Singleton
    protected ListDirectory provideListDirectory(ListDirectoryImpl listDirectoryImpl) {
        // Returns the injected instance unchanged, exposing it only through the ListDirectory
        // interface.
        return listDirectoryImpl;
    }

}
