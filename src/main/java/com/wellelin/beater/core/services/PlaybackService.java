/*
 * Android service that owns music playback for the app. It turns intent actions into calls by
 * looking them up in a map of command objects, and drives an injected dual player and track
 * scheduler. It reflects every state change into a media session, a foreground notification, two
 * home-screen widget layouts and the event bus. onCreate injects the fields first and then runs
 * initComponents, because every later step reads those fields. Playback transitions such as play,
 * pause, resume, stop, next and previous end in an on-prefixed hook that refreshes the
 * notification and widgets and posts one event. The hooks also share a pause-timeout runnable
 * posted on the injected handler. A static skipShutdown flag lets the service be destroyed without
 * tearing down the players, receivers or media session.
 */
package com.wellelin.beater.core.services;

import android.app.Notification;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v7.app.NotificationCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.crashlytics.android.Crashlytics;
import com.wellelin.beater.core.Injector;
import com.wellelin.beater.core.cache.IPictureCache;
import com.wellelin.beater.core.dao.IAlbumDao;
import com.wellelin.beater.core.dao.IPlaylistDao;
import com.wellelin.beater.core.dao.ISharedPrefDao;
import com.wellelin.beater.core.dao.ITrackDao;
import com.wellelin.beater.core.dao.exceptions.TrackNotFoundException;
import com.wellelin.beater.core.effects.BassEngine;
import com.wellelin.beater.core.effects.EQEngine;
import com.wellelin.beater.core.events.EventBus;
import com.wellelin.beater.core.events.PausePlaying;
import com.wellelin.beater.core.events.PauseTimeOut;
import com.wellelin.beater.core.events.PreparedTrack;
import com.wellelin.beater.core.events.ResumePause;
import com.wellelin.beater.core.events.StartPlayingTrack;
import com.wellelin.beater.core.events.StopPlaying;
import com.wellelin.beater.core.intents.ServicesIntentBuilder;
import com.wellelin.beater.core.model.AlbumVO;
import com.wellelin.beater.core.model.TrackVO;
import com.wellelin.beater.core.receivers.HeadsetCommandsReceiver;
import com.wellelin.beater.core.receivers.NoisyAudioReceiver;
import com.wellelin.beater.core.services.commands.IntentCommand;
import com.wellelin.beater.core.services.commands.playback.PlayAlbum;
import com.wellelin.beater.core.services.commands.playback.PlayArtist;
import com.wellelin.beater.core.services.commands.playback.PlayOrPause;
import com.wellelin.beater.core.services.commands.playback.PlayPlaylist;
import com.wellelin.beater.core.services.commands.playback.PlayTrack;
import com.wellelin.beater.core.services.commands.playback.PlayTrackFromUri;
import com.wellelin.beater.core.services.commands.playback.PlaybackNext;
import com.wellelin.beater.core.services.commands.playback.PlaybackPrevious;
import com.wellelin.beater.core.services.commands.playback.PlaybackStop;
import com.wellelin.beater.core.services.commands.playback.QueueAlbum;
import com.wellelin.beater.core.services.commands.playback.QueuePlaylist;
import com.wellelin.beater.core.services.commands.playback.QueueTrack;
import com.wellelin.beater.core.services.commands.playback.Shutdown;
import com.wellelin.beater.core.services.commands.playback.StartPlayback;
import com.wellelin.beater.core.services.commands.playback.remote.RemotePlayOrPause;
import com.wellelin.beater.core.services.commands.playback.remote.RemotePlaybackNext;
import com.wellelin.beater.core.services.commands.playback.remote.RemotePlaybackPrevious;
import com.wellelin.beater.core.services.commands.playback.widget.InitWidget;
import com.wellelin.beater.core.services.commands.playback.widget.ShuffleOff;
import com.wellelin.beater.core.services.commands.playback.widget.ShuffleOn;
import com.wellelin.beater.core.services.commands.playback.widget.TogglePlayingMode;
import com.wellelin.beater.core.services.utils.IAudioManager;
import com.wellelin.beater.core.services.utils.IDualPlayer;
import com.wellelin.beater.core.services.utils.IOnErrorListener;
import com.wellelin.beater.core.services.utils.ITrackScheduler;
import com.wellelin.beater.core.services.utils.OnErrorListener;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.widget.IWidgetView;
import com.wellelin.beater.ui.widget.large.LargeWidgetViewBuilder;
import com.wellelin.beater.ui.widget.small.SmallWidgetViewBuilder;
import com.wellelin.beater.utils.Consts;
import com.wellelin.beater.utils.History;
import com.wellelin.beater.utils.IHandler;
import com.wellelin.beater.utils.IPlayingQueue;
import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

public class PlaybackService extends Service implements IPlaybackService
{
   public static final Logger log = Logger.getLogger(PlaybackService.class);

   /**
    * Static, so one value covers every instance in the process. While it is true, onDestroy, both
    * unregister helpers and stopForegroundIfAllowed do nothing to the listeners, receiver,
    * players, media session or foreground state.
    */
   public static boolean skipShutdown = false;

   /**
    * Clients bound in the same process receive this binder and call getService to reach the
    * running service through IPlaybackService.
    */
   public class PlaybackServiceBinder extends Binder {
      final PlaybackService service;

      public PlaybackServiceBinder(PlaybackService service) {
         this.service = service;
      }

      public IPlaybackService getService() {
         return service;
      }
   }

   /**
    * Runs on the executor, off the thread that started the track. A new instance is made for every
    * started track, and setTrack must come before execute. It writes to the playlist DAO
    * first, then to History.
    */
   private static class HistorySavingTask implements Runnable {

      private final IPlaylistDao playlistDao;
      private final History history;
      private TrackVO pendingTrack;

      public HistorySavingTask(IPlaylistDao playlistDao, History history) {
         this.playlistDao = playlistDao;
         this.history = history;
      }

      @Override
      public void run() {
         playlistDao.addToHistory(pendingTrack);
         history.addTrack(pendingTrack);
      }

      public void setTrack(TrackVO track) {
         pendingTrack = track;
      }
   }

   /**
    * These are null until the inject call in onCreate, so no method below may run before onCreate.
    */
   @Inject IDualPlayer dualPlayer;
   @Inject IPlayingQueue playingQueue;
   @Inject ITrackDao trackDao;
   @Inject IPlaylistDao playlistDao;
   @Inject IAlbumDao albumDao;
   @Inject IPictureCache pictureCache;
   @Inject ITrackScheduler trackScheduler;
   @Inject IAudioManager audioManager;
   @Inject ISharedPrefDao sharedPrefDao;
   @Inject IHandler handler;
   @Inject MediaLibraryUpdateService mediaLibraryUpdateService;
   @Inject CallStateListener callStateListener;
   @Inject EQEngine eqEngine;
   @Inject BassEngine bassEngine;
   @Inject EventBus eventBus;

   /**
    * History writes run on this executor. It is created first in initComponents because
    * onTrackStarted may run during startup.
    */
   private Executor executor;

   private IOnErrorListener errorListener;
   private BroadcastReceiver noisyReceiver;
   private AudioFocusStateListener audioFocusListener;

   private MediaSessionCompat mediaSession;
   private volatile PlaybackStateCompat playbackState;
   private MediaControllerCompat.TransportControls transportControls;

   private final IBinder binder = new PlaybackServiceBinder(this) ;
   private boolean effectsInitialized = false;
   /**
    * Starts true. setAutoStart(false) makes playTrack load tracks without starting them.
    */
   private boolean autoStart = true;
   private History history = History.getInstance();
   /**
    * Raw map from an intent action string to its IntentCommand. It is filled by registerCommands
    * and read by onBind and onStartCommand, and one command instance may sit under several keys.
    */
   private final Map commands = Maps.newHashMap();

   /**
    * Posted after a pause. onResumed, onTrackStarted and onStopped remove it. If it still fires,
    * playback stops fully and PauseTimeOut is posted.
    */
   private Runnable pauseTimeoutTask = new Runnable() {
      @Override
      public void run()
      {
         stopPlayback();
         eventBus.post(new PauseTimeOut());
      }
   };

   /**
    * A bind intent with a known action runs that command before binding. An unknown or null action
    * just binds, and a null intent also returns the binder.
    */
   @Override
   public IBinder onBind(Intent intent)
   {
      if (intent != null)
      {
         final String action = intent.getAction();

         final IntentCommand command = (IntentCommand) commands.get(action);
         if (command == null)
         {
            return binder;
         }
         command.execute(intent, getApplicationContext());
      }
      return binder;
   }

   @Override
   public void onCreate()
   {
      super.onCreate();

      ((Injector) getApplication()).inject(this);
      initComponents();
   }

   /**
    * The order matters. initPlayers creates the noisy receiver and audio-focus listener that
    * registerNoisyReceiver and playback need. restoreEffects reads audio session ids from the
    * players. Commands must be registered before start intents arrive. The widgets are drawn last,
    * so they show the restored repeat mode.
    */
   private void initComponents()
   {
      initExecutor();
      initPlayers();
      registerCallStateListener();
      registerNoisyReceiver();
      initMediaSession();
      restoreRepeatMode();
      restoreEffects();
      registerCommands();
      updateWidgetsForCurrent();

   }

   /**
    * The session routes media buttons to HeadsetCommandsReceiver and transport controls to
    * BeaterMediaSessionCallback. The initial state uses the player's current state and position at
    * speed 1. updateNotification runs here, so a service recreated while the player is playing or
    * paused shows its notification at once.
    */
   private void initMediaSession() {
      final ComponentName componentName = new ComponentName(getPackageName(), HeadsetCommandsReceiver.class.getName());
      mediaSession = new MediaSessionCompat(this, "playbackService", componentName, null);
      mediaSession.setCallback(new BeaterMediaSessionCallback(this));
      mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);

      playbackState = new PlaybackStateCompat.Builder()
              .setActions(PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SEEK_TO)
              .setState(!isPlaying() ? PlaybackStateCompat.STATE_PAUSED : PlaybackStateCompat.STATE_PLAYING, getPosition(), 1).build();

      mediaSession.setPlaybackState(playbackState);
      mediaSession.setActive(true);

      updateNotification();

      transportControls = mediaSession.getController().getTransportControls();
   }

   private void updateMetadata() {
      // An empty queue (first start) has no current track to describe.
      if (playingQueue.getCurrentTrack() != null) mediaSession.setMetadata(buildMetadata());
   }

   /**
    * Assumes a current track exists; updateMetadata checks this first. Album art is decoded from
    * disk each time the metadata is built.
    */
   private MediaMetadataCompat buildMetadata() {
      final MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
      final TrackVO track = playingQueue.getCurrentTrack();

      builder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, track.getArtist())
              .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, track.getAlbum())
              .putString(MediaMetadataCompat.METADATA_KEY_TITLE, track.getTitle())
              .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, track.getDuration())
              .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, loadAlbumArt(track));

      return builder.build();

   }

   /**
    * Cached art that is missing or not found falls back to the bundled music_folder drawable,
    * because findAlbumArtPath returns an empty string in both cases.
    */
   private Bitmap loadAlbumArt(TrackVO track) {

      final String albumArtPath = findAlbumArtPath(track);

      if (StringUtils.isNotEmpty(albumArtPath)) {
         return BitmapFactory.decodeFile(albumArtPath);
      } else {
         return BitmapFactory.decodeResource(getResources(), R.drawable.music_folder);
      }
   }

   // TODO : change icons
   private NotificationCompat.Action buildPlayAction() {
      // Play and pause send the same ACTION_REMOTE_PLAY_PAUSE action. Only the icon and label
      // differ, so the command decides what to do from the player's state.
      return buildNotificationAction(android.R.drawable.ic_media_play, "Play", "ACTION_REMOTE_PLAY_PAUSE");
   }

   // TODO : change icons
   private NotificationCompat.Action buildPauseAction() {
      return buildNotificationAction(android.R.drawable.ic_media_pause, "Pause", "ACTION_REMOTE_PLAY_PAUSE");
   }

   /**
    * Looks up the track's album and asks the picture cache for its image. The cached path is used
    * only if the file still exists, so stale cache entries fall back to the default art.
    */
   private String findAlbumArtPath(final TrackVO currentTrack) {
      if (currentTrack != null) {
         final AlbumVO album = albumDao.findAlbum(currentTrack.getAlbumId());
         final Optional cachedPath = pictureCache.findCachedPicture(album);

         if (cachedPath.isPresent() && fileExists((String) cachedPath.get()))  {
            return (String) cachedPath.get();
         }
      }
      return "";
   }

   private boolean fileExists(String path) {
      // A blank path returns false without touching the file system.
      return StringUtils.isNotBlank(path) ? new File(path).exists() : false;
   }

   /**
    * The current track is dereferenced for title and artist, so a track must be queued. The cancel
    * button sends ACTION_STOP back to this service. startForeground with the fixed id 1 replaces
    * any earlier notification from this service rather than stacking a new one.
    */
   private void showNotification(NotificationCompat.Action playPause) {
      final TrackVO currentTrack = playingQueue.getCurrentTrack();

      final android.content.Intent intent = new android.content.Intent(getApplicationContext(), PlaybackService.class);
      intent.setAction("ACTION_STOP");
      android.app.PendingIntent pendingIntent = android.app.PendingIntent.getService(getApplicationContext(), 1, intent, 0);

      final NotificationCompat.MediaStyle notificationStyle = new NotificationCompat.MediaStyle()
              .setShowCancelButton(true)
              .setShowActionsInCompactView(0, 1, 2)
              .setCancelButtonIntent(pendingIntent)
              .setMediaSession(mediaSession.getSessionToken());

      final android.support.v4.app.NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
              .setSmallIcon(R.drawable.ic_launcher)
              .setLargeIcon(loadAlbumArt(currentTrack))
              .setContentTitle(currentTrack.getTitle())
              .setContentText(currentTrack.getArtist())
              .setVisibility(1)
              .setContentIntent(android.app.PendingIntent.getActivity(this, 0, new ServicesIntentBuilder().setContext(this).launcherIntent(), 0))
              .setShowWhen(false)
              .setStyle(notificationStyle);

      builder.addAction(buildNotificationAction(android.R.drawable.ic_media_previous, "Previous", "ACTION_REMOTE_PREVIOUS"));

      builder.addAction(playPause);

      builder.addAction(buildNotificationAction(android.R.drawable.ic_media_next, "Next", "ACTION_REMOTE_NEXT"));

      Notification notification = builder.build();
      startForeground(1, notification);
   }

   /**
    * Each action is a PendingIntent that starts this service with the given action string, which
    * onStartCommand resolves through the commands map. All of them use request code 1, but they
    * stay distinct because their actions differ.
    */
   private NotificationCompat.Action buildNotificationAction(int iconId, String text, String action) {
      android.content.Intent intent = new android.content.Intent(getApplicationContext(), PlaybackService.class);
      intent.setAction(action);
      android.app.PendingIntent pendingIntent = android.app.PendingIntent.getService(getApplicationContext(), 1, intent, 0);

      return new NotificationCompat.Action.Builder(iconId, text, pendingIntent).build();
   }

   /**
    * Focus is requested again before each start or resume. Only the session's active flag follows
    * the result: the callers go on to start the player whether or not focus was granted.
    */
   private void updateAudioFocus() {
      // request audio focus for playback
      audioFocusListener.requestFocus();

      if (audioFocusListener.isFocused()) {
         mediaSession.setActive(true);
      } else {
         mediaSession.setActive(false);
      }
   }

   /**
    * The scheduler keeps a reference back to this service. The dual player receives the scheduler
    * and the error listener before any track is loaded.
    */
   private void initPlayers()
   {
      trackScheduler.setPlaybackService(this);
      errorListener = new OnErrorListener();
      noisyReceiver = new NoisyAudioReceiver();
      audioFocusListener = new AudioFocusStateListener(this, audioManager, getApplicationContext());
      dualPlayer.setTrackScheduler(trackScheduler);
      dualPlayer.setOnErrorListener(errorListener);
   }

   private void initExecutor()
   {
      // With no core threads, a single worker drains a queue of up to 10 waiting tasks. A second
      // and third thread start only when that queue is full. Idle threads exit after 20 seconds.
      // With 3 threads busy and 10 tasks waiting, the next execute is rejected and throws from
      // onTrackStarted.
      executor = new ThreadPoolExecutor(0, 3, 20L, TimeUnit.SECONDS, new ArrayBlockingQueue(10));
   }

   private void registerCallStateListener()
   {
      // Devices without telephony skip call handling entirely. attach must precede listen so the
      // listener can reach this service when the first call-state callback arrives.
      final TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
      if (telephonyManager != null)
      {
         callStateListener.attach(this);
         telephonyManager.listen(callStateListener.getListener(), PhoneStateListener.LISTEN_CALL_STATE);
      }
   }

   private void restoreRepeatMode()
   {
      // The stored int is the PlayingMode ordinal written by onRepeatModeChanged and mapped back
      // through values(). Reordering the enum constants changes what saved values mean, and an
      // index past the end throws during onCreate.
      final SharedPreferences preferences = getApplicationContext().getSharedPreferences("preferences.player", 0);
      if (preferences.contains("key.repeatmode"))
      {
         final int index = preferences.getInt("key.repeatmode", 0);
         final Consts.PlayingMode mode = Consts.PlayingMode.values()[index];
         dualPlayer.setPlayingMode(mode);
      }
   }

   /**
    * Runs at most once per instance, because the flag is set only after every step succeeds.
    * Reading sessions[0] and sessions[1] needs at least two ids. Any exception is logged to
    * Crashlytics and leaves the effects unset for this instance.
    */
   private void restoreEffects()
   {
      if (!effectsInitialized)
      {
         try
         {

            final int[] sessions = getAudioSessionIds();
            log.debug(String.format("Sessions id are %d and %d", sessions[0], sessions[1]));
            final SharedPreferences preferences = getSharedPreferences("preferences.soundfx", 0);
            // The preference is stored as an int and narrowed to the short the bass engine takes.
            final short bassStrength = (short) preferences.getInt("key.bassbooster", 0);
            bassEngine.setStrength(bassStrength);
            bassEngine.setEnabled(preferences.getBoolean("key.BassActivated", false));

            final int preset = preferences.getInt("key.preset", 0);
            // The saved preset is applied only when the equalizer reports at least one preset.
            if (eqEngine.getNumberOfPresets() > 0)
            {
               eqEngine.usePreset((short) preset);
            }
            eqEngine.setEnabled(preferences.getBoolean("key.EqActivated", false));
            effectsInitialized = true;
         } catch (Exception e)
         {
            // TODO throw an unhandlable error
            Crashlytics.logException(e);
         }
      }
   }

   /**
    * Headphones unplugging and Bluetooth A2DP connection changes both go to NoisyAudioReceiver.
    * The registration must be undone in onDestroy, which unregisterNoisyReceiver does unless
    * skipShutdown is set.
    */
   private void registerNoisyReceiver()
   {
      final IntentFilter filter = new IntentFilter();
      filter.addAction("android.media.AUDIO_BECOMING_NOISY");
      filter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
      registerReceiver(noisyReceiver, filter);
   }

   @Override
   public void onDestroy()
   {
      // The phone listener and noisy receiver are detached first, so no callback can restart
      // playback during teardown.
      unregisterCallStateListener();
      unregisterNoisyReceiver();

      if (!skipShutdown)
      {
         // The players belong to the app-wide graph, so a later service of this process reuses them.
         halt();
         audioFocusListener.abandonFocus();

         mediaSession.release();
         stopForeground(true);
      }


      super.onDestroy();
   }

   private void unregisterCallStateListener()
   {
      if (!skipShutdown)
      {
         final TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
         if (telephonyManager != null)
         {
            telephonyManager.listen(callStateListener.getListener(), PhoneStateListener.LISTEN_NONE);
            callStateListener.detach();
         }
      }
   }

   private void unregisterNoisyReceiver()
   {
      if (!skipShutdown)
      {
         unregisterReceiver(noisyReceiver);
      }
   }

   /**
    * Metadata is refreshed before the notification so the session and notification show the same
    * track. A player that is neither playing nor paused gets no new notification here. halt is
    * what removes it.
    */
   private void updateNotification() {
      updateMetadata();
      if (isPlaying()) {
         showNotification(buildPauseAction());
      } else if (isPaused()) {
         showNotification(buildPlayAction());
      }
   }

   private void stopForegroundIfAllowed()
   {
      if (!skipShutdown)
      {
         stopForeground(true);
      }
   }

   private boolean isActive()
   {
      return isPlaying() || isPaused();
   }

   /**
    * Loads the track without starting it. Any failure stops playback and advances one track
    * through recoverFromError, which can prepare the next track again. A run of failing tracks
    * therefore steps along the queue one track at a time.
    */
   @Override
   public void prepareSong(TrackVO track)
   {
      try
      {
         dualPlayer.prepareTrack(track);
         onTrackPrepared(track);
      } catch (Exception e)
      {
         log.error("prepareSong", e);
         Crashlytics.getInstance().core.logException(e);
         recoverFromError();
      }
   }


   /**
    * Rewinds to the queue's start and plays from there. moveToNext uses this for repeat-all.
    */
   private void replayQueue()
   {
      playingQueue.rewind();
      playTrack(playingQueue.getCurrentTrack());
   }

   private int[] getAudioSessionIds()
   {
      return dualPlayer.getAudioSessionIds();
   }

   @Override
   public Long getPosition()
   {
      return dualPlayer.getCurrentPosition();
   }

   @Override
   public Long getDuration()
   {
      // An idle player reports 0 instead of asking the player for a duration.
      return !dualPlayer.isIdle() ? dualPlayer.getDuration() : Long.valueOf(0L);
   }

   @Override
   public boolean isAutomixEnabled()
   {
      return trackScheduler.isAutomixEnabled();
   }

   public boolean isReady()
   {
      return dualPlayer.isReady();
   }

   @Override
   public boolean isPaused()
   {
      return dualPlayer.isPaused();
   }

   @Override
   public boolean isPlaying()
   {
      return dualPlayer.isPlaying();
   }

   @Override
   public boolean isRepeatAll()
   {
      return dualPlayer.isRepeatAll();
   }

   @Override
   public boolean isShuffling()
   {
      return playingQueue.isShuffled();
   }

   @Override
   public boolean isRepeatOne()
   {
      return dualPlayer.isRepeatOne();
   }

   @Override
   public boolean isIdle()
   {
      return dualPlayer.isIdle();
   }

   @Override
   public int onStartCommand(android.content.Intent intent, int flags, int startId) {
      // A null intent, as on a sticky restart, keeps the service sticky. A known action returns
      // its command's start mode, and an unknown action falls back to the default Service result.
      if (intent == null) {
         return START_STICKY;
      }

      final String action = intent.getAction();
      final IntentCommand command = (IntentCommand) commands.get(action);
      return (command == null) ? super.onStartCommand(intent, flags, startId) : command.execute(intent, getApplicationContext());
   }


   /**
    * Keys must match the actions senders use, including the notification's
    * ACTION_REMOTE_PLAY_PAUSE, ACTION_REMOTE_NEXT, ACTION_REMOTE_PREVIOUS and ACTION_STOP.
    * ACTION_PAUSE shares the PlayOrPause instance with ACTION_PLAY_PAUSE, while ACTION_PLAY has
    * its own StartPlayback.
    */
   private void registerCommands()
   {
      registerCommand("ACTION_PLAY_ARTIST_SELECTION", new PlayArtist(this, playingQueue, trackDao, eventBus));

      final PlayTrack playTrackCmd = new PlayTrack(this, playingQueue, eventBus);
      registerCommand("PLAY_TRACK", playTrackCmd);
      registerCommand("ACTION_PLAYTRACK_SELECTION", playTrackCmd);
      registerCommand("ACTION_PLAY_ALL_TRACK_FROM", playTrackCmd);

      final PlayAlbum playAlbumCmd = new PlayAlbum(this, playingQueue, trackDao, eventBus);
      registerCommand("PLAY_ALBUM", playAlbumCmd);
      registerCommand("ACTION_PLAYALBUM_SELECTION", playAlbumCmd);
      registerCommand("PLAY_ALBUM_FROM_POSITION", playAlbumCmd);

      final PlayPlaylist playPlaylistCmd = new PlayPlaylist(this, playingQueue, playlistDao, eventBus);
      registerCommand("ACTION_LAUNCH_PLAYLIST", playPlaylistCmd);
      registerCommand("ACTION_PLAYPLIST_SELECTION", playPlaylistCmd);
      registerCommand("ACTION_PLAYPLAYLIST_FROM_POSITION", playPlaylistCmd);

      final PlayOrPause playOrPauseCmd = new PlayOrPause(this, eventBus);
      registerCommand("ACTION_PLAY_PAUSE", playOrPauseCmd);
      registerCommand("ACTION_PLAY", new StartPlayback(this, eventBus));
      registerCommand("ACTION_PAUSE", playOrPauseCmd);
      registerCommand("ACTION_REMOTE_PLAY_PAUSE", new RemotePlayOrPause(this, eventBus));
      // This key and the widget keys below are literal strings that include a class path. Senders
      // must use exactly the same text.
      registerCommand("com.wellelin.beater.utils.Consts.ACTION_PLAY_FROM_URI", new PlayTrackFromUri(this, playingQueue, eventBus));

      registerCommand("ACTION_STOP", new PlaybackStop(this, eventBus));
      registerCommand("ACTION_NEXT", new PlaybackNext(this, eventBus));
      registerCommand("ACTION_REMOTE_NEXT", new RemotePlaybackNext(this, eventBus));
      registerCommand("ACTION_PREVIOUS", new PlaybackPrevious(this, eventBus));
      registerCommand("ACTION_REMOTE_PREVIOUS", new RemotePlaybackPrevious(this, eventBus));
      registerCommand("ACTION_CLOSE", new Shutdown(this, eventBus));

      registerCommand("ACTION_QUEUETRACK_SELECTION", new QueueTrack(this, playingQueue, eventBus));
      registerCommand("ACTION_QUEUEPLIST_SELECTION", new QueuePlaylist(this, playingQueue, playlistDao, eventBus));
      registerCommand("ACTION_QUEUEALBUM_SELECTION", new QueueAlbum(this, playingQueue, trackDao, eventBus));

      registerCommand("com.wellelin.beater.utils.Consts.ACTION_WIDGET_INIT", new InitWidget(this, eventBus));
      registerCommand("com.wellelin.beater.utils.Consts.ACTION_WIDGET_SHUFFLE_ON", new ShuffleOn(this, eventBus));
      registerCommand("com.wellelin.beater.utils.Consts.ACTION_WIDGET_SHUFFLE_OFF", new ShuffleOff(this, eventBus));
      registerCommand("com.wellelin.beater.utils.Consts.ACTION_WIDGET_SWITCH_PLAY_MODE", new TogglePlayingMode(this, eventBus));
   }

   private void registerCommand(String action, IntentCommand command)
   {
      // A second registration of the same action replaces the first.
      commands.put(action, command);
   }

   /**
    * The player pauses before the scheduler learns of it. The timeout is armed before onPaused, so
    * observers of PausePlaying already see a pending stop.
    */
   @Override
   public void pausePlayback()
   {
      dualPlayer.pause();
      trackScheduler.onPause();

      schedulePauseTimeout();
      onPaused();
   }

   /**
    * Three paths: a null track triggers recovery, which stops and advances. With autoStart off,
    * the track is only prepared. Otherwise focus is requested, the player starts, the start is
    * recorded and then the scheduler is told. Any exception from those steps also triggers
    * recovery.
    */
   @Override
   public void playTrack(TrackVO track)
   {
      if (isNullTrack(track))
      {
         recoverFromError();
      } else if (!autoStart)
      {
         prepareSong(track);
      } else
      {
         try
         {
            updateAudioFocus();

            dualPlayer.playTrack(track);
            onTrackStarted(track);
            trackScheduler.onPlay();
         } catch (Exception e)
         {
            log.error("playSong", e);
            recoverFromError();
         }
      }
   }

   private boolean isNullTrack(TrackVO track)
   {
      return track == null;
   }

   private void recoverFromError()
   {
      stopPlayback();
      moveToNext();
   }

   /**
    * A file already in the library replaces the queue with that single track and starts it through
    * togglePlayback. An unknown file is sent to the media scanner first, and the scan callback
    * calls back into this method with the same path. Any other error is only logged.
    */
   @Override
   public void playUri(final Uri uri)
   {
      try
      {
         final File file = new File(uri.getPath());
         try
         {
            // Play the file if will find the file
            log.info(String.format("playing : %s", uri.getPath()));
            updateAudioFocus();
            final TrackVO track = trackDao.getTrackByPath(file.getAbsolutePath());
            playingQueue.replaceTracks(Lists.newArrayList(track), true);
            togglePlayback();
         } catch (TrackNotFoundException e)
         {
            mediaLibraryUpdateService.scanFiles(new String[]{file.getAbsolutePath()},  new MediaScannerConnection.OnScanCompletedListener()
            {
               @Override
               public void onScanCompleted(final String path, final Uri uri)
               {
                  handleScanCompleted(path, uri);
               }
            });
         }
      } catch (Exception e)
      {
         log.error("playSong", e);
      }
   }

   /**
    * A null uri from the scanner means the file was not added, so there is no retry. Without this
    * check, a file that never becomes a track would be scanned again and again.
    */
   private void handleScanCompleted(String path, Uri uri)
   {
      if (uri != null) playUri(Uri.fromFile(new File(path)));
   }

   @Override
   public void duckVolume()
   {
      // The player's volume is set to the current music stream volume read from the audio manager.
      int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
      dualPlayer.setVolume(volume);
   }

   @Override
   public void restoreVolume()
   {
      dualPlayer.applyVolume();
   }

   private void updateWidgetsForCurrent()
   {
      updateWidgets(playingQueue.getCurrentTrack());
   }

   private void updateWidgets(final TrackVO current)
   {
      updateAppWidgets(Lists.newArrayList(buildLargeWidget(current), buildSmallWidget(current)));
   }

   /**
    * Each layout is pushed under its provider's component name, which updates every placed widget
    * of that provider. Playing shows the pause button, and paused or idle shows the play button.
    * Any other state keeps whatever the builder drew.
    */
   private void updateAppWidgets(List<IWidgetView> views)
   {
      final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());

      for (final IWidgetView view : views)
      {
         final ComponentName componentName = new ComponentName(getApplicationContext(), view.getProviderClass());
         if (isPlaying())
         {
            view.showPauseButton();
         }
         if (isPaused() || isIdle())
         {
            view.showPlayButton();
         }

         appWidgetManager.updateAppWidget(componentName, view.getRemoteViews());
      }
   }

   private IWidgetView buildSmallWidget(final TrackVO current)
   {
      final SmallWidgetViewBuilder builder = new SmallWidgetViewBuilder(albumDao, pictureCache);

      final Consts.PlayingMode mode = currentRepeatMode();

      return builder
              .setContext(getApplicationContext())
              .setTrack(current)
              .setShuffle(isShuffling())
              .setPlayingMode(mode)
              .build();
   }

   private IWidgetView buildLargeWidget(final TrackVO current)
   {
      final LargeWidgetViewBuilder builder = new LargeWidgetViewBuilder(albumDao, pictureCache);

      final Consts.PlayingMode mode = currentRepeatMode();

      return builder
              .setContext(getApplicationContext())
              .setTrack(current)
              .setShuffle(isShuffling())
              .setPlayingMode(mode)
              .build();
   }

   /**
    * Repeat-one is checked before repeat-all, so if both report true the widgets show repeat-one.
    */
   private Consts.PlayingMode currentRepeatMode()
   {
      return isRepeatOne() ?
              Consts.PlayingMode.REPEAT_ONE :
              (isRepeatAll() ?
                      Consts.PlayingMode.REPEAT_ALL :
                      Consts.PlayingMode.NORMAL_OFF);
   }

   /**
    * Optional.of rejects null. If jumpTo returns null, playTrack's recovery runs and then
    * NullPointerException is thrown.
    */
   @Override
   public Optional playTrackAt(final int adapterPosition)
   {
      // jumpTo moves the queue's position, so the current track changes even when playTrack only
      // prepares it.
      final TrackVO track = playingQueue.jumpTo(adapterPosition);
      playTrack(track);
      return Optional.of(track);
   }

   /**
    * A playing player moves straight into the next track. A paused or idle one only prepares it,
    * keeping its state. At the end of the queue, repeat-all restarts from the first track.
    * Otherwise playback stops and an absent result is returned.
    */
   @Override
   public Optional moveToNext()
   {
      final Optional track;
      if (playingQueue.hasNext())
      {
         final TrackVO nxtTrack = playingQueue.nextTrack();
         log.debug("Preparing " + nxtTrack);
         if (dualPlayer.isPlaying())
         {
            playTrack(nxtTrack);
         } else
         {
            prepareSong(nxtTrack);
         }
         track = Optional.of(nxtTrack);
      } else if (dualPlayer.isRepeatAll())
      {
         replayQueue();
         track = Optional.of(playingQueue.getCurrentTrack());
      } else
      {
         log.info("End of playingQueue stop playing");
         dualPlayer.stop();
         trackScheduler.onStop();
         onStopped();
         track = Optional.absent();
      }
      return track;
   }


   /**
    * Example: at 12000 ms, 12000 > 10000, so the track restarts from 0 and is announced again,
    * which saves it to history again. At 8000 ms with an earlier track, that track is loaded. At
    * 8000 ms on the first track, playback stops and the current track is prepared again.
    */
   @Override
   public Optional moveToPrevious()
   {
      final Optional track;
      if (getPosition() > 10000L)
      {
         // more than 10 seconds listened so we restart the song
         seekTo(0);
         TrackVO currentTrack = playingQueue.getCurrentTrack();
         onTrackStarted(currentTrack);
         track = Optional.of(currentTrack);
      } else if (playingQueue.hasPrevious())
      {
         // load previous track
         final TrackVO previousTrack = playingQueue.previousTrack();
         if (dualPlayer.isPlaying())
         {
            playTrack(previousTrack);
         } else
         {
            prepareSong(previousTrack);
         }
         track = Optional.of(previousTrack);
      } else
      {
         log.info("Stop playing");
         dualPlayer.stop();
         trackScheduler.onStop();
         onStopped();
         // TODO might be unnecessary
         prepareSong(playingQueue.getCurrentTrack());
         track = Optional.absent();
      }

      return track;
   }

   /**
    * Only a paused player resumes. A player error is logged, but onResumed and the scheduler still
    * run, so listeners are told playback resumed.
    */
   @Override
   public void resume()
   {
      if (dualPlayer.isPaused())
      {
         try
         {
            updateAudioFocus();
            dualPlayer.play();
         } catch (Exception e)
         {
            log.error(e);
         }
         onResumed();
         trackScheduler.onPlay();
      } else
      {
         log.error("Try to resuming a non paused player");
      }
   }

   @Override
   public void seekTo(final int ms)
   {
      // An idle player has nothing loaded, so playback is started first to give the seek a track.
      // The scheduler gets the same offset so its timing matches the player.
      if (isIdle()) {
         togglePlayback();
      }
      dualPlayer.seekTo(ms);
      trackScheduler.seekTo(ms);
   }

   @Override
   public void setShuffle(boolean enabled) {
      if (playingQueue == null) {
         throw new IllegalStateException("Playing queue not initialised");
      }
      playingQueue.setShuffle(enabled);
      updateWidgetsForCurrent();
   }

   /**
    * Flips the queue's shuffle flag and returns the new value. Example: unshuffled returns true.
    */
   @Override
   public boolean toggleShuffle()
   {
      final boolean isShuffle = playingQueue.isShuffled();
      playingQueue.setShuffle(!isShuffle);
      updateWidgetsForCurrent();
      return !isShuffle;
   }

   /**
    * Paused resumes. Idle plays the current track, rewinding first if the queue has none. A
    * playing player is left alone, so this never pauses.
    */
   @Override
   public void togglePlayback()
   {

      if (dualPlayer.isPaused())
      {
         resume();
      } else if (dualPlayer.isIdle())
      {
         if (isNullTrack(playingQueue.getCurrentTrack()))
         {
            playingQueue.rewind();
         }
         playTrack(playingQueue.getCurrentTrack());
      }

   }

   @Override
   public ComponentName startService(android.content.Intent service)
   {
      return super.startService(service);
   }


   /**
    * halt stops the players silently. This method also cancels the pause timeout, refreshes the
    * widgets and posts StopPlaying. onDestroy calls only halt.
    */
   @Override
   public void stopPlayback()
   {
      halt();
      onStopped();
   }

   @Override
   public void halt()
   {
      dualPlayer.stop();
      trackScheduler.onStop();
      stopForegroundIfAllowed();
   }

   @Override
   public void toggleAutomix()
   {
      if (trackScheduler.isAutomixEnabled())
      {
         trackScheduler.disableAutomix();
      } else
      {
         trackScheduler.enableAutomix();
      }
   }

   /**
    * The scheduler is reset before the player it drives.
    */
   @Override
   public void resetPlayer()
   {
      trackScheduler.reset();
      dualPlayer.reset();
      updateWidgetsForCurrent();
   }

   @Override
   public Consts.PlayingMode getPlayingMode()
   {
      return dualPlayer.getPlayingMode();
   }

   @Override
   public boolean isRepeatOff()
   {
      return dualPlayer.isNormalMode();
   }

   /**
    * The three switch methods cycle off, then all, then one, then back to off. Each one saves the
    * new mode and redraws the widgets.
    */
   @Override
   public void switchRepeatModeFromOff()
   {
      dualPlayer.setRepeatAll();
      onRepeatModeChanged();
   }

   @Override
   public void switchRepeatModeFromAll()
   {
      dualPlayer.setRepeatOne();
      onRepeatModeChanged();
   }

   @Override
   public void switchRepeatModeFromOne()
   {
      dualPlayer.setNormalOff();
      onRepeatModeChanged();
   }

   /**
    * Saves the mode's ordinal where restoreRepeatMode reads it.
    */
   private void onRepeatModeChanged()
   {
      // apply writes in the background. restoreRepeatMode reads this key on the next onCreate.
      getApplicationContext().getSharedPreferences("preferences.player", 0).edit()
              .putInt("key.repeatmode", getPlayingMode().ordinal()).apply();
      updateWidgetsForCurrent();
   }

   /**
    * While false, playTrack only prepares the track.
    */
   @Override
   public void setAutoStart(boolean autoStart)
   {
      this.autoStart = autoStart;
   }

   /**
    * Skips within the player itself, not the queue. The scheduler is rescheduled only while
    * playing, since a paused player has nothing timed to move.
    */
   public void skipNext()
   {
      dualPlayer.skipNext();
      if (dualPlayer.isPlaying())
      {
         trackScheduler.reschedule();
      }
      updateWidgetsForCurrent();
   }

   public void skipPrevious()
   {
      dualPlayer.skipPrevious();
      if (dualPlayer.isPlaying())
      {
         trackScheduler.reschedule();
      }
      updateWidgetsForCurrent();
   }

   public void stopForegroundService()
   {
      stopForegroundIfAllowed();
   }

   /**
    * onTrackStarted runs on its own thread, so its event, history, notification and widget work
    * have no fixed order relative to mixNextTrack on the caller's thread.
    */
   @Override
   public void automixTo(final TrackVO next)
   {
      // TODO Move to an IntentService
      new Thread()
      {
         public void run()
         {
            onTrackStarted(next);
         }
      }.start();
      dualPlayer.mixNextTrack(next);
   }

   @Override
   public void updateWidget()
   {
      updateWidgetsForCurrent();
   }

   /**
    * The delay comes from shared preferences. Zero or less disables the timeout, so a pause then
    * lasts until the user acts.
    */
   private void schedulePauseTimeout()
   {
      final long delay = sharedPrefDao.getPauseTimeout();
      if (delay > 0)
      {
         handler.postDelayed(pauseTimeoutTask, delay);
      }
   }

   private void onPaused()
   {
      updateNotification();
      updateWidgetsForCurrent();
      eventBus.post(new PausePlaying());
   }

   /**
    * Removing the timeout here means a resumed track is never stopped by the earlier pause's
    * timer.
    */
   private void onResumed()
   {
      updateNotification();
      handler.removeCallbacks(pauseTimeoutTask);
      updateWidgetsForCurrent();
      eventBus.post(new ResumePause());
   }


   /**
    * The notification is refreshed only while playing or paused. The widgets use the prepared
    * track itself rather than re-reading the queue.
    */
   private void onTrackPrepared(TrackVO track)
   {
      if (isActive())
      {
         updateNotification();
      }
      updateWidgets(track);
      eventBus.post(new PreparedTrack(track));
   }

   /**
    * Each start builds a new history task, so a later start cannot change the track an earlier
    * task saves. Removing the timeout keeps a pause from stopping a track that started afterwards.
    */
   final void onTrackStarted(TrackVO track)
   {
      eventBus.post(new StartPlayingTrack(track));
      final HistorySavingTask task = new HistorySavingTask(playlistDao, history);
      task.setTrack(track);
      executor.execute(task);
      handler.removeCallbacks(pauseTimeoutTask);
      updateNotification();
      updateWidgets(track);
   }

   /**
    * The notification is not touched here. The foreground notification is removed by halt, which
    * stopPlayback runs first.
    */
   private void onStopped()
   {
      handler.removeCallbacks(pauseTimeoutTask);
      updateWidgetsForCurrent();
      eventBus.post(new StopPlaying());
   }


}
