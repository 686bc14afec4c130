/*
 * Dagger module that supplies app-wide objects: the application context and the audio, network,
 * media-library, call-state, maintenance, image-update and event-bus services. BeaterApp builds
 * the root graph from it. Each @Singleton method runs at most once per graph, and its result is
 * shared with every injection site. Some methods only bind an interface to an implementation the
 * graph supplies; others build the object here from the stored application context.
 */
package com.wellelin.beater.core;

import android.content.Context;
import android.media.AudioManager;

import com.wellelin.beater.core.dao.DaoModule;
import com.wellelin.beater.core.events.EventBus;
import com.wellelin.beater.core.executor.injection.ExecutorModule;
import com.wellelin.beater.core.services.CallStateListener;
import com.wellelin.beater.core.services.CallStateListenerImpl;
import com.wellelin.beater.core.services.DownloaderService;
import com.wellelin.beater.core.services.MaintenanceServiceImpl;
import com.wellelin.beater.core.services.MediaLibraryUpdateService;
import com.wellelin.beater.core.services.MediaLibraryUpdateServiceImpl;
import com.wellelin.beater.core.services.PlaybackService;
import com.wellelin.beater.core.services.PlayerModule;
import com.wellelin.beater.core.services.utils.AudioManagerAdapter;
import com.wellelin.beater.core.services.utils.IAudioManager;
import com.wellelin.beater.core.systeme.INetworkManager;
import com.wellelin.beater.core.systeme.NetworkManager;
import com.wellelin.beater.core.workers.maintenance.CacheCleaner;
import com.wellelin.beater.core.workers.maintenance.CacheCleanerImpl;
import com.wellelin.beater.core.workers.maintenance.PlaylistMaintainer;
import com.wellelin.beater.core.workers.maintenance.PlaylistMaintainerImpl;
import com.wellelin.beater.core.workers.pictures.cache.updater.IImageUpdater;
import com.wellelin.beater.core.workers.pictures.cache.updater.ImageUpdater;
import com.wellelin.beater.ui.equalizer.views.EqualizerActivity;
import com.wellelin.beater.ui.splash.BeaterSplash;
import com.wellelin.beater.utils.injection.InjectApplicationContext;

import javax.inject.Singleton;

import org.apache.log4j.Logger;

import dagger.Module;
import dagger.Provides;

/**
 * includes pulls the executor, player and DAO modules into the same graph; injects lists the
 * classes that can be member-injected from it; library = true keeps Dagger from reporting provided
 * bindings that no listed class uses.
 */
@Module(includes = {
        ExecutorModule.class,
        PlayerModule.class,
        DaoModule.class
},
        injects = {
                PlaybackService.class,
                BeaterSplash.class,
                DownloaderService.class,
                MaintenanceServiceImpl.class,
                EqualizerActivity.class,
        }, library = true)
public class RootModule {
    public static final Logger logger = Logger.getLogger(RootModule.class);

    // Always the application context, because the constructor stores
    // context.getApplicationContext(), so singletons that hold it never keep an Activity alive.
    private final Context context;

    public RootModule(Context context) {
        this.context = context.getApplicationContext();
    }

    @Provides
    @Singleton
    @InjectApplicationContext
    public Context provideContext() {
        return context;
    }

    @Provides
    @Singleton
    public IImageUpdater provideImageUpdater(ImageUpdater imageUpdater) {
        // Binds the interface to the ImageUpdater the graph supplies; no new object is created
        // here.
        return imageUpdater;
    }

    @Provides
    @Singleton
    public INetworkManager provideNetworkManager(@InjectApplicationContext Context context) {
        return new NetworkManager(context);
    }

    @Provides
    @Singleton
    public IAudioManager provideAudioManager(@InjectApplicationContext Context context) {
        // getSystemService returns Object, so the result is cast before AudioManagerAdapter wraps
        // it behind IAudioManager.
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return new AudioManagerAdapter(am);
    }

    @Provides
    @Singleton
    protected MediaLibraryUpdateService provideAudioFileReaderService() {
        // Uses the stored field rather than an injected Context; both hold the same application
        // context.
        return new MediaLibraryUpdateServiceImpl(context);
    }

    @Provides
    @Singleton
    protected CallStateListener provideCallStateListener() {
        return new CallStateListenerImpl();
    }

    @Provides
    @Singleton
    protected PlaylistMaintainer providePlaylistMaintainer(PlaylistMaintainerImpl impl) {
        // Same pass-through as provideImageUpdater: the graph builds PlaylistMaintainerImpl and
        // this method exposes it as PlaylistMaintainer.
        return impl;
    }

    @Provides
    @Singleton
    protected CacheCleaner provideCacheCleaner(CacheCleanerImpl impl) {
        // Exposes the graph's CacheCleanerImpl under the CacheCleaner interface without creating
        // anything new.
        return impl;
    }

    @Provides
    @Singleton
    protected EventBus provideEventBus() {
        // @Singleton makes every EventBus injection within one graph receive this same instance.
        return new EventBus();
    }

}
