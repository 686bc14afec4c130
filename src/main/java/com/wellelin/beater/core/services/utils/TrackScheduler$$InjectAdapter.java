/*
 * Supplies TrackScheduler instances to the Dagger object graph. attach asks the linker for
 * bindings of the queue, preference DAO and handler, and get builds a new scheduler from their
 * current values on each call. attach must run before get or newTrackScheduler, because the three
 * binding fields stay null until it does.
 */
package com.wellelin.beater.core.services.utils;

import com.wellelin.beater.core.dao.ISharedPrefDao;
import com.wellelin.beater.utils.IHandler;
import com.wellelin.beater.utils.IPlayingQueue;

import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * A binding for {@code com.wellelin.beater.core.services.utils.TrackScheduler}.
 */
public final class TrackScheduler$$InjectAdapter extends Binding<TrackScheduler>
        implements Provider<TrackScheduler> {
    private Binding<IPlayingQueue> playingQueueBinding;
    private Binding<ISharedPrefDao> sharedPrefDaoBinding;
    private Binding<IHandler> handlerBinding;


    public TrackScheduler$$InjectAdapter() {
        // The first key is used when TrackScheduler is requested as a dependency; the members key
        // is used for member injection of an existing instance.
        super("com.wellelin.beater.core.services.utils.TrackScheduler",
                "members/com.wellelin.beater.core.services.utils.TrackScheduler",
                false, TrackScheduler.class
        );
    }


    @Override
    public void attach(Linker linker) {
        // Each dependency is looked up by its fully qualified interface name, and types are loaded
        // through this adapter's class loader.
        playingQueueBinding = (Binding<IPlayingQueue>) linker.requestBinding(
                "com.wellelin.beater.utils.IPlayingQueue", TrackScheduler.class, getClass().getClassLoader());
        sharedPrefDaoBinding = (Binding<ISharedPrefDao>) linker.requestBinding(
                "com.wellelin.beater.core.dao.ISharedPrefDao", TrackScheduler.class, getClass().getClassLoader());
        handlerBinding = (Binding<IHandler>) linker.requestBinding(
                "com.wellelin.beater.utils.IHandler", TrackScheduler.class, getClass().getClassLoader());
    }

    @Override
    public TrackScheduler get() {
        TrackScheduler result = newTrackScheduler();
        return result;
    }

    /**
     * The arguments follow the order of the TrackScheduler constructor: playing queue,
     * shared-preference DAO, then handler.
     */
    public TrackScheduler newTrackScheduler() {
        return new TrackScheduler(
                playingQueueBinding.get(),
                sharedPrefDaoBinding.get(),
                handlerBinding.get());
    }
}
