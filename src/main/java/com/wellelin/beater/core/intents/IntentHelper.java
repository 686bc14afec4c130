/*
 * Static factories for Intents. Three open ItemDetailActivity with an album, artist or playlist
 * stored under the "data" extra. Four send a copied selection to PlaybackService to play or queue
 * it, and two ask DownloaderService to rebuild picture caches. The receiving components must match
 * these action strings and the "data" key exactly.
 */
package com.wellelin.beater.core.intents;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.wellelin.beater.core.model.AlbumVO;
import com.wellelin.beater.core.model.ArtistVO;
import com.wellelin.beater.core.model.Playlist;
import com.wellelin.beater.core.services.DownloaderService;
import com.wellelin.beater.core.services.PlaybackService;
import com.wellelin.beater.ui.mediastore.views.ItemDetailActivity;

import java.util.ArrayList;
import java.util.Collection;

public class IntentHelper {
    
    /*
     * Intent Triggering Helper
     */
    public static Intent albumDetailIntent(Context aContext, AlbumVO aAlbum) {
        // All three detail intents target the same activity and use the same key, so
        // ItemDetailActivity has to tell the item kind apart by the runtime type of the "data"
        // extra.
        Intent mIntent = new Intent(aContext, ItemDetailActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("data", aAlbum);
        mIntent.putExtras(mBundle);
        return mIntent;
    }
    
    public static Intent artistDetailIntent(Context aContext, ArtistVO aArtist) {
        Intent mIntent = new Intent(aContext, ItemDetailActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("data", aArtist);
        mIntent.putExtras(mBundle);
        return mIntent;
    }
    
    public static Intent playlistDetailIntent(Context aContext, Playlist aPlaylist) {
        Intent mIntent = new Intent(aContext, ItemDetailActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("data", aPlaylist);
        mIntent.putExtras(mBundle);
        return mIntent;
    }
    
    /*
     * Intent Triggering Helper
     */
    /* Plays a set of sections */
    public static Intent playAlbumSelectionIntent(Context aContext, Collection aSelection) {
        // Uses the same action string and "data" key as
        // ServicesIntentBuilder.playAlbumSelectionIntent.
        Intent mIntent = new Intent("ACTION_PLAYALBUM_SELECTION", null, aContext, PlaybackService.class);
        // Copying into an ArrayList makes the extra Serializable whatever Collection was passed.
        // It also takes a snapshot, so later changes to the caller's collection don't reach the
        // intent. A null selection throws NullPointerException, and each element must itself be
        // serializable when the intent is sent.
        mIntent.putExtra("data", new ArrayList(aSelection));
        return mIntent;
    }

    /* Play a set of tracks */
    public static Intent playTrackSelectionIntent(Context aContext, Collection aSelection) {
        Intent mIntent = new Intent("ACTION_PLAYTRACK_SELECTION", null, aContext, PlaybackService.class);
        mIntent.putExtra("data", new ArrayList(aSelection));
        return mIntent;
    }

    /* Queue a set of sections */
    public static Intent queueAlbumSelectionIntent(Context aContext, Collection aSelection) {
        Intent mIntent = new Intent("ACTION_QUEUEALBUM_SELECTION", null, aContext, PlaybackService.class);
        mIntent.putExtra("data", new ArrayList(aSelection));
        return mIntent;
    }

    /* Queue a set of tracks */
    public static Intent queueTrackSelectionIntent(Context aContext, Collection aSelection) {
        Intent mIntent = new Intent("ACTION_QUEUETRACK_SELECTION", null, aContext, PlaybackService.class);
        mIntent.putExtra("data", new ArrayList(aSelection));
        return mIntent;
    }

    public static Intent rebuildAlbumPicturesCacheIntent(Context aContext) {
        // The cache rebuild intents carry no extras, so the action alone selects the work.
        return new Intent("ACTION_REBUILD_ALBUM_PICTURES_CACHE", null, aContext, DownloaderService.class);
    }

    public static Intent rebuildArtistPicturesCacheIntent(Context aContext) {
        return new Intent("ACTION_REBUILD_ARTIST_PICTURES_CACHE", null, aContext, DownloaderService.class);
    }
}
