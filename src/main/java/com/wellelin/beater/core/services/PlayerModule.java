/*
 * Declares the player services for the Dagger 1 graph: a shared dual player and track scheduler, a
 * handler made per request, and equalizer and bass engines built from the player's audio session
 * ids and registered with SoundFxEngineManager.
 */
package com.wellelin.beater.core.services;

import android.os.Handler;
import android.os.Looper;

import com.wellelin.beater.core.dao.ISharedPrefDao;
import com.wellelin.beater.core.effects.BassEngine;
import com.wellelin.beater.core.effects.BassEngineImpl;
import com.wellelin.beater.core.effects.EQEngine;
import com.wellelin.beater.core.effects.EQEngineImpl;
import com.wellelin.beater.core.effects.SoundFxEngineManager;
import com.wellelin.beater.core.services.utils.DualPlayer;
import com.wellelin.beater.core.services.utils.IDualPlayer;
import com.wellelin.beater.core.services.utils.ITrackScheduler;
import com.wellelin.beater.core.services.utils.TrackScheduler;
import com.wellelin.beater.utils.HandlerWrapper;
import com.wellelin.beater.utils.IHandler;
import com.wellelin.beater.utils.IPlayingQueue;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * complete = false lets the module use IPlayingQueue and ISharedPrefDao bound by other modules;
 * library = true allows bindings that nothing here consumes.
 */
@Module(complete = false, library = true)
public class PlayerModule
{

    @Provides
    @Singleton
    public IDualPlayer provideDualPlayer()
    {
        return new DualPlayer();
    }

    @Provides
    @Singleton
    public ITrackScheduler provideTrackScheduler(final IPlayingQueue queue, final ISharedPrefDao prefDao, final IHandler handler)
    {
        return new TrackScheduler(queue, prefDao, handler);
    }

    @Provides
    public IHandler provideHandler()
    {
        // Binds to the looper of the calling thread, so this must be called on a thread that has
        // one.
        return new HandlerWrapper(new Handler(Looper.myLooper()));
    }

    @Provides
    @Singleton
    protected EQEngine provideEQEngine(IDualPlayer dualPlayer)
    {
        // getAudioSessionIds must return at least two ids; only the first two reach the engine.
        int[] ids = dualPlayer.getAudioSessionIds();
        EQEngineImpl engine = new EQEngineImpl(ids[0], ids[1]);
        SoundFxEngineManager.setEqEngine(engine);
        return engine;
    }

    @Provides
    @Singleton
    protected BassEngine provideBassEngine(IDualPlayer dualPlayer)
    {
        // Same contract as for the equalizer: at least two session ids, and only the first two are
        // used.
        int[] ids = dualPlayer.getAudioSessionIds();
        BassEngineImpl engine = new BassEngineImpl(ids[0], ids[1]);
        SoundFxEngineManager.setBassEngine(engine);
        return engine;
    }
}
