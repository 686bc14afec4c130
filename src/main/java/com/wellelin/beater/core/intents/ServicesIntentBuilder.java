/*
 * A fluent builder for Intents aimed at PlaybackService, DownloaderService, MaintenanceServiceImpl
 * and the AppLauncher activity. Callers call setContext first, then set whatever album, playlist,
 * position, items or tracks the chosen intent reads, and then call one of the intent methods. Each
 * call returns a new Intent, but the fields keep their values, so a reused builder carries earlier
 * settings into later intents. Intents without extras depend only on the context.
 */
package com.wellelin.beater.core.intents;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.wellelin.beater.core.model.AlbumVO;
import com.wellelin.beater.core.model.Playlist;
import com.wellelin.beater.core.services.DownloaderService;
import com.wellelin.beater.core.services.MaintenanceServiceImpl;
import com.wellelin.beater.core.services.PlaybackService;
import com.wellelin.beater.ui.AppLauncher;
import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class ServicesIntentBuilder {
    private Context                  context  = null;
    /**
     * Shared by both from-position intents, and defaults to 0 if setPosition is never called.
     */
    private int                      position = 0;
    private AlbumVO                  album    = null;
    private Playlist                 playlist = null;
    /**
     * Holds an immutable copy made in setItems, unlike tracks, which keeps the caller's
     * collection.
     */
    private List                     items    = null;
    private Collection               tracks   = null;
    
    public ServicesIntentBuilder() {}
    
    public ServicesIntentBuilder setContext(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }
    
    /**
     * Builders for Services Intents
     */
    public Intent playIntent() {
        return new Intent(this.context, PlaybackService.class).setAction("ACTION_PLAY");
    }
    
    public Intent pauseIntent() {
        return new Intent(this.context, PlaybackService.class).setAction("ACTION_PAUSE");
    }
    
    public Intent nextIntent() {
        return new Intent(this.context, PlaybackService.class).setAction("ACTION_NEXT");
    }

    public Intent previousIntent() {
        return new Intent(this.context, PlaybackService.class).setAction("ACTION_PREVIOUS");
    }
    
    /**
     * Builder for AppLauncher Intent.
     */
    public Intent launcherIntent() {
        // NEW_TASK lets the activity start from the application context held here. CLEAR_TASK
        // clears any task already holding the app, so AppLauncher becomes its only activity.
        // NO_ANIMATION suppresses the transition.
        return new Intent(this.context, AppLauncher.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                          .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                                          .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    }
    
    /**
     * Builders for Widget related Services Intents
     */
    public Intent widgetInitIntent() {
        // The action is the whole literal text, dots included, and the service must compare
        // against that exact string.
        return new Intent(this.context, PlaybackService.class).setAction("com.wellelin.beater.utils.Consts.ACTION_WIDGET_INIT");
    }

    public Intent widgetShuffleOffIntent() {
        return new Intent(this.context, PlaybackService.class).setAction("com.wellelin.beater.utils.Consts.ACTION_WIDGET_SHUFFLE_OFF");
    }

    public Intent widgetShuffleOnIntent() {
        return new Intent(this.context, PlaybackService.class).setAction("com.wellelin.beater.utils.Consts.ACTION_WIDGET_SHUFFLE_ON");
    }

    public Intent widgetSwitchPlayModeIntent() {
        return new Intent(this.context, PlaybackService.class).setAction("com.wellelin.beater.utils.Consts.ACTION_WIDGET_SWITCH_PLAY_MODE");
    }

    /* DownloaderService Intents */
    public Intent updateArtistCacheIntent() {
        return new Intent(this.context, DownloaderService.class).setAction("com.wellelin.beater.utils.Consts.ACTION_UPDATE_ARTIST_CACHE");
    }

    public Intent updateAlbumCacheIntent() {
        return new Intent(this.context, DownloaderService.class).setAction("com.wellelin.beater.utils.Consts.ACTION_UPDATE_ALBUM_CACHE");
    }
    
    /**
     * Play from a specific position in an album
     */
    public ServicesIntentBuilder setAlbum(AlbumVO album) {
        this.album = album;
        return this;
    }
    
    public ServicesIntentBuilder setPosition(int position) {
        this.position = position;
        return this;
    }
    
    public Intent playAlbumFromPositionIntent() {
        // The cast throws ClassCastException unless the AlbumVO is Parcelable, while a null album
        // passes through as a null extra; this action has no ACTION_ prefix, so receivers must
        // match it as written.
        return new Intent(this.context, PlaybackService.class).setAction("PLAY_ALBUM_FROM_POSITION")
                                                              .putExtra("album", (Parcelable)this.album)
                                                              .putExtra("position", this.position);
    }
    
    /**
     * Play from a specific position in a playlist
     */
    public ServicesIntentBuilder setPlaylist(Playlist playlist) {
        this.playlist = playlist;
        return this;
    }
    
    public Intent playPlaylistFromPositionIntent() {
        // Reads the same position field as the album variant, so set it again when switching
        // between them.
        return new Intent(this.context, PlaybackService.class).setAction("ACTION_PLAYPLAYLIST_FROM_POSITION")
                                                              .putExtra("playlist", (Parcelable)this.playlist)
                                                              .putExtra("position", this.position);
    }
    
    /**
     * Play multiple items
     */
    public ServicesIntentBuilder setItems(Iterable items) {
        // Guava's copyOf snapshots the elements and throws NullPointerException if items or any
        // element is null; the resulting ImmutableList is Serializable, which the cast in
        // playAlbumSelectionIntent relies on.
        this.items = ImmutableList.copyOf(items);
        return this;
    }
    
    public Intent playAlbumSelectionIntent() {
    	// Uses the same action and "data" key as IntentHelper.playAlbumSelectionIntent; items
    	// stays null until setItems is called, which gives a null extra.
    	return new Intent(this.context, PlaybackService.class).setAction("ACTION_PLAYALBUM_SELECTION")
                                                              .putExtra("data", (Serializable)this.items);
    }
    
    /**
     * Play multiple tracks
     */
    public ServicesIntentBuilder setTracks(Collection tracks) {
        // Stored by reference, so changes made to the collection before the intent is built show
        // up in it.
        this.tracks = tracks;
        return this;
    }

    public Intent playTrackSelectionIntent() {
        return new Intent(this.context, PlaybackService.class).setAction("ACTION_PLAYTRACK_SELECTION")
                                                              .putExtra("data", (Serializable)this.tracks);
    }
    
    public Intent maintainPlaylistsIntent() {
        // Both maintenance intents carry only an action for MaintenanceServiceImpl.
        return new Intent(this.context, MaintenanceServiceImpl.class).setAction("com.wellelin.beater.utils.Consts.ACTION_MAINTAIN_PLAYLISTS");
    }

    public Intent maintainCacheIntent() {
        return new Intent(this.context, MaintenanceServiceImpl.class).setAction("com.wellelin.beater.utils.Consts.ACTION_MAINTAIN_CACHE");
    }
}
