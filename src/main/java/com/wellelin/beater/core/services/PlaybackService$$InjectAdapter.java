/*
 * Dagger binding that builds a PlaybackService with its no-argument constructor and fills its
 * fifteen injected fields. It works in two phases: attach asks the Linker for one binding per
 * field, keyed by the fully qualified name of the field's type, and only after that can get or
 * injectMembers run, because until then every binding field is null. get makes a new instance and
 * passes it to injectMembers. injectMembers can also be called alone to fill an instance that
 * already exists, such as a service the platform constructed.
 */
package com.wellelin.beater.core.services;

import com.wellelin.beater.core.cache.IPictureCache;
import com.wellelin.beater.core.dao.IAlbumDao;
import com.wellelin.beater.core.dao.IPlaylistDao;
import com.wellelin.beater.core.dao.ISharedPrefDao;
import com.wellelin.beater.core.dao.ITrackDao;
import com.wellelin.beater.core.effects.BassEngine;
import com.wellelin.beater.core.effects.EQEngine;
import com.wellelin.beater.core.events.EventBus;
import com.wellelin.beater.core.services.utils.IAudioManager;
import com.wellelin.beater.core.services.utils.IDualPlayer;
import com.wellelin.beater.core.services.utils.ITrackScheduler;
import com.wellelin.beater.utils.IHandler;
import com.wellelin.beater.utils.IPlayingQueue;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * Dagger binding that creates a {@link PlaybackService} and injects its members.
 */
public final class PlaybackService$$InjectAdapter extends Binding<PlaybackService>
        implements MembersInjector<PlaybackService>, Provider<PlaybackService> {

   /**
    * There is one binding per injected field of PlaybackService. attach sets each one and
    * injectMembers reads it, so a new injected field there needs a matching field, request and
    * assignment here.
    */
   private Binding<IDualPlayer> dualPlayerBinding;
   private Binding<IPlayingQueue> playingQueueBinding;
   private Binding<ITrackDao> trackDaoBinding;
   private Binding<IPlaylistDao> playlistDaoBinding;
   private Binding<IAlbumDao> albumDaoBinding;
   private Binding<IPictureCache> pictureCacheBinding;
   private Binding<ITrackScheduler> trackSchedulerBinding;
   private Binding<IAudioManager> audioManagerBinding;
   private Binding<ISharedPrefDao> sharedPrefDaoBinding;
   private Binding<IHandler> handlerBinding;
   private Binding<MediaLibraryUpdateService> mediaLibraryUpdateServiceBinding;
   private Binding<CallStateListener> callStateListenerBinding;
   private Binding<EQEngine> eqEngineBinding;
   private Binding<BassEngine> bassEngineBinding;
   private Binding<EventBus> eventBusBinding;

   public PlaybackService$$InjectAdapter() {
      // The first key is the one other bindings use to request a PlaybackService. The second key,
      // with the members/ prefix, is used for member injection only. false marks the binding as
      // not a singleton, so each get builds a new service.
      super("com.wellelin.beater.core.services.PlaybackService", "members/com.wellelin.beater.core.services.PlaybackService", false, PlaybackService.class);
   }

   /**
    * Used internally to link bindings/providers together at run time
    * according to their dependency graph.
    */
   @Override
   @SuppressWarnings("unchecked")
   public void attach(Linker linker) {
      // requestBinding takes the key string, the class that needs the binding (used in error
      // reports) and a class loader. The cast is unchecked, so a key that names a different type
      // than the field it fills fails only later, when the value is assigned.
      dualPlayerBinding = (Binding<IDualPlayer>) linker.requestBinding("com.wellelin.beater.core.services.utils.IDualPlayer", PlaybackService.class, getClass().getClassLoader());
      playingQueueBinding = (Binding<IPlayingQueue>) linker.requestBinding("com.wellelin.beater.utils.IPlayingQueue", PlaybackService.class, getClass().getClassLoader());
      trackDaoBinding = (Binding<ITrackDao>) linker.requestBinding("com.wellelin.beater.core.dao.ITrackDao", PlaybackService.class, getClass().getClassLoader());
      playlistDaoBinding = (Binding<IPlaylistDao>) linker.requestBinding("com.wellelin.beater.core.dao.IPlaylistDao", PlaybackService.class, getClass().getClassLoader());
      albumDaoBinding = (Binding<IAlbumDao>) linker.requestBinding("com.wellelin.beater.core.dao.IAlbumDao", PlaybackService.class, getClass().getClassLoader());
      pictureCacheBinding = (Binding<IPictureCache>) linker.requestBinding("com.wellelin.beater.core.cache.IPictureCache", PlaybackService.class, getClass().getClassLoader());
      trackSchedulerBinding = (Binding<ITrackScheduler>) linker.requestBinding("com.wellelin.beater.core.services.utils.ITrackScheduler", PlaybackService.class, getClass().getClassLoader());
      audioManagerBinding = (Binding<IAudioManager>) linker.requestBinding("com.wellelin.beater.core.services.utils.IAudioManager", PlaybackService.class, getClass().getClassLoader());
      sharedPrefDaoBinding = (Binding<ISharedPrefDao>) linker.requestBinding("com.wellelin.beater.core.dao.ISharedPrefDao", PlaybackService.class, getClass().getClassLoader());
      handlerBinding = (Binding<IHandler>) linker.requestBinding("com.wellelin.beater.utils.IHandler", PlaybackService.class, getClass().getClassLoader());
      mediaLibraryUpdateServiceBinding = (Binding<MediaLibraryUpdateService>) linker.requestBinding("com.wellelin.beater.core.services.MediaLibraryUpdateService", PlaybackService.class, getClass().getClassLoader());
      callStateListenerBinding = (Binding<CallStateListener>) linker.requestBinding("com.wellelin.beater.core.services.CallStateListener", PlaybackService.class, getClass().getClassLoader());
      eqEngineBinding = (Binding<EQEngine>) linker.requestBinding("com.wellelin.beater.core.effects.EQEngine", PlaybackService.class, getClass().getClassLoader());
      bassEngineBinding = (Binding<BassEngine>) linker.requestBinding("com.wellelin.beater.core.effects.BassEngine", PlaybackService.class, getClass().getClassLoader());
      eventBusBinding = (Binding<EventBus>) linker.requestBinding("com.wellelin.beater.core.events.EventBus", PlaybackService.class, getClass().getClassLoader());
   }

   /**
    * Returns a new instance of {@link PlaybackService} with its members injected.
    */
   @Override
   public PlaybackService get() {
      // Construction and injection are separate steps, so the constructor runs while every
      // injected field is still null.
      PlaybackService result = new PlaybackService();
      injectMembers(result);
      return result;
   }

   /**
    * Injects the dependencies of {@code object}.
    *
    * @param object
    *            , an instance of the class whose members are injected
    */
   @Override
   public void injectMembers(PlaybackService object) {
      // Each value comes from the linked binding's get. Whether a dependency is shared or new
      // therefore depends on how that binding is scoped, not on this adapter. Fields are filled in
      // the order listed.
      object.dualPlayer = dualPlayerBinding.get();
      object.playingQueue = playingQueueBinding.get();
      object.trackDao = trackDaoBinding.get();
      object.playlistDao = playlistDaoBinding.get();
      object.albumDao = albumDaoBinding.get();
      object.pictureCache = pictureCacheBinding.get();
      object.trackScheduler = trackSchedulerBinding.get();
      object.audioManager = audioManagerBinding.get();
      object.sharedPrefDao = sharedPrefDaoBinding.get();
      object.handler = handlerBinding.get();
      object.mediaLibraryUpdateService = mediaLibraryUpdateServiceBinding.get();
      object.callStateListener = callStateListenerBinding.get();
      object.eqEngine = eqEngineBinding.get();
      object.bassEngine = bassEngineBinding.get();
      object.eventBus = eventBusBinding.get();
   }
}
