/*
 * Describes RootModule to Dagger. It holds the member-injection keys the module supports, its
 * static-injection list and its included modules. getBindings registers one provider binding for
 * each @Provides method, and each binding is keyed by the same string its dependents request. The
 * graph passes in the RootModule instance, so every binding calls back into that one object.
 */
package com.wellelin.beater.core;

import com.wellelin.beater.core.dao.DaoModule;
import com.wellelin.beater.core.executor.injection.ExecutorModule;
import com.wellelin.beater.core.services.PlayerModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code Binding}s for all {@code @Provides}-annotated methods in {@link RootModule}.
 */
public final class RootModule$$ModuleAdapter extends ModuleAdapter<RootModule> {
    /**
     * Each entry is a members-injection key, the prefix members/ followed by a class name, for one
     * class in RootModule's injects list; these keys let ObjectGraph.inject fill those classes.
     */
    private static final String[] playerMembers = {
            "members/com.wellelin.beater.core.services.PlaybackService",
            "members/com.wellelin.beater.ui.splash.BeaterSplash",
            "members/com.wellelin.beater.core.services.DownloaderService",
            "members/com.wellelin.beater.core.services.MaintenanceServiceImpl",
            "members/com.wellelin.beater.ui.equalizer.views.EqualizerActivity"
    };
    /**
     * Empty because RootModule declares no static injections.
     */
    private static final Class<?>[] staticInjections = {
    };
    /**
     * The same three modules as RootModule's includes, so their bindings join any graph built from
     * RootModule.
     */
    private static final Class<?>[] includedModules = {
            ExecutorModule.class,
            PlayerModule.class,
            DaoModule.class,
    };

    public RootModule$$ModuleAdapter() {
        // After includedModules, false means this module does not override other bindings, the
        // next true marks it complete, and the last true marks it a library module.
        super(RootModule.class, playerMembers, staticInjections, false, includedModules, true, true);
    }

    @Override
    public void getBindings(BindingsGroup map, RootModule module) {
        // The key puts the qualifier annotation in front of the type, so only requests made with
        // InjectApplicationContext find this Context.
        map.contributeProvidesBinding("@com.wellelin.beater.utils.injection.InjectApplicationContext()/android.content.Context", new RootModule$$ModuleAdapter$ProvideContextProvidesAdapter(module));
        map.contributeProvidesBinding("com.wellelin.beater.core.workers.pictures.cache.updater.IImageUpdater", new RootModule$$ModuleAdapter$ProvideImageUpdaterProvidesAdapter(module));
        map.contributeProvidesBinding("com.wellelin.beater.core.systeme.INetworkManager", new RootModule$$ModuleAdapter$ProvideNetworkManagerProvidesAdapter(module));
        map.contributeProvidesBinding("com.wellelin.beater.core.services.utils.IAudioManager", new RootModule$$ModuleAdapter$ProvideAudioManagerProvidesAdapter(module));
        // The MediaLibraryUpdateService key is served by the adapter named after
        // provideAudioFileReaderService, the module method that builds it.
        map.contributeProvidesBinding("com.wellelin.beater.core.services.MediaLibraryUpdateService", new RootModule$$ModuleAdapter$ProvideAudioFileReaderServiceProvidesAdapter(module));
        map.contributeProvidesBinding("com.wellelin.beater.core.services.CallStateListener", new RootModule$$ModuleAdapter$ProvideCallStateListenerProvidesAdapter(module));
        map.contributeProvidesBinding("com.wellelin.beater.core.workers.maintenance.PlaylistMaintainer", new RootModule$$ModuleAdapter$ProvidePlaylistMaintainerProvidesAdapter(module));
        map.contributeProvidesBinding("com.wellelin.beater.core.workers.maintenance.CacheCleaner", new RootModule$$ModuleAdapter$ProvideCacheCleanerProvidesAdapter(module));
        map.contributeProvidesBinding("com.wellelin.beater.core.events.EventBus", new RootModule$$ModuleAdapter$ProvideEventBusProvidesAdapter(module));
    }
}
