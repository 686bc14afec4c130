/*
 * Runs picture download and cache commands on IntentService's worker thread, one intent at a time.
 * onCreate first injects the five dependencies through the application, then builds six command
 * objects from them and maps each one to an action string. onHandleIntent looks up the incoming
 * action in that map and runs the command with the application context. The system calls onCreate
 * before delivering any intent, so the map is always filled by then.
 */
package com.wellelin.beater.core.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;

import com.crashlytics.android.Crashlytics;
import com.wellelin.beater.core.BeaterApp;
import com.wellelin.beater.core.cache.IPictureCache;
import com.wellelin.beater.core.dao.IAlbumDao;
import com.wellelin.beater.core.dao.IArtistDao;
import com.wellelin.beater.core.dao.ISharedPrefDao;
import com.wellelin.beater.core.services.commands.IntentCommand;
import com.wellelin.beater.core.services.commands.downloader.AlbumCacheRebuild;
import com.wellelin.beater.core.services.commands.downloader.AlbumImageDownload;
import com.wellelin.beater.core.services.commands.downloader.ArtistCacheRebuild;
import com.wellelin.beater.core.services.commands.downloader.ArtistImageDownload;
import com.wellelin.beater.core.services.commands.downloader.UpdateAlbumCache;
import com.wellelin.beater.core.services.commands.downloader.UpdateArtistCache;
import com.wellelin.beater.core.systeme.INetworkManager;
import com.google.common.collect.Maps;

import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class DownloaderService extends IntentService {

    /**
     * Raw map from action string to IntentCommand; registering the same action twice keeps only
     * the last command.
     */
    private final Map commands = Maps.newHashMap();
    @Inject
    IAlbumDao albumDao;
    @Inject
    IArtistDao artistDao;
    @Inject
    INetworkManager networkManager;
    @Inject
    IPictureCache pictureCache;
    @Inject
    ISharedPrefDao sharedPrefDao;

    public DownloaderService() {
        super(DownloaderService.class.getName());
    }

    public DownloaderService(String name) {
        super(name);
    }

    private void registerCommand(String action, IntentCommand command) {
        commands.put(action, command);
    }

    public IBinder onBind(Intent intent) {
        // Returns null, so clients can only start this service, not bind to it.
        return null;
    }

    protected void onHandleIntent(Intent intent) {
        // A null intent or a blank action is ignored silently. An unregistered action goes to
        // Crashlytics.log and is dropped.
        if (intent != null) {
            String action = intent.getAction();
            if (StringUtils.isBlank(action)) {
                return;
            }
            IntentCommand intentCommand = (IntentCommand) commands.get(action);
            if (intentCommand == null) {
                Crashlytics.log(String.format("Unhandled action request : %s", new Object[]{action}));
                return;
            }
            // Commands receive the application context rather than this service.
            intentCommand.execute(intent, getApplicationContext());
        }
    }

    public void onCreate() {
        super.onCreate();
        ((BeaterApp) getApplication()).inject(this);
        // The rebuild commands also take a DAO, the download commands take only the cache, network
        // manager and preferences, and the update commands take nothing.
        registerCommand("ACTION_REBUILD_ALBUM_PICTURES_CACHE", new AlbumCacheRebuild(this.pictureCache, this.networkManager, this.sharedPrefDao, this.albumDao));
        registerCommand("ACTION_REBUILD_ARTIST_PICTURES_CACHE", new ArtistCacheRebuild(this.pictureCache, this.networkManager, this.sharedPrefDao, this.artistDao));
        registerCommand("ACTION_DOWNLOAD_ALBUM_PICTURES", new AlbumImageDownload(this.pictureCache, this.networkManager, this.sharedPrefDao));
        registerCommand("ACTION_DOWNLOAD_ARTIST_PICTURES", new ArtistImageDownload(this.pictureCache, this.networkManager, this.sharedPrefDao));
        // Senders must use exactly these full strings, including the dotted prefix, while the
        // other four actions use short names.
        registerCommand("com.wellelin.beater.utils.Consts.ACTION_UPDATE_ALBUM_CACHE", new UpdateAlbumCache());
        registerCommand("com.wellelin.beater.utils.Consts.ACTION_UPDATE_ARTIST_CACHE", new UpdateArtistCache());
    }
}
