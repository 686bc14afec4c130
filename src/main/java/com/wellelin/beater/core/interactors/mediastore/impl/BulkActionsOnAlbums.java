/*
 * Carries out actions on a whole selection of album items: it plays them by starting a service, or
 * adds them to a named playlist, to the favorites or to the queue. The add actions cast the
 * incoming MediaStoreItem list to AlbumVO and pass it to the matching injected action object, then
 * return that object's Future without waiting on it. Playing builds an Intent with
 * ServicesIntentBuilder from the stored Context and starts the service with it. Every item in a
 * selection must be an AlbumVO, or the cast throws ClassCastException.
 */
package com.wellelin.beater.core.interactors.mediastore.impl;

import android.content.Context;
import android.content.Intent;

import com.wellelin.beater.core.intents.ServicesIntentBuilder;
import com.wellelin.beater.core.interactors.mediastore.BulkActionOnItem;
import com.wellelin.beater.core.interactors.playlists.AddAlbumToFavorites;
import com.wellelin.beater.core.interactors.playlists.AddAlbumToPlaylist;
import com.wellelin.beater.core.interactors.playlists.AddAlbumsToQueue;
import com.wellelin.beater.core.model.AlbumVO;
import com.wellelin.beater.core.model.MediaStoreItem;
import com.google.common.base.Function;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.concurrent.Future;

public class BulkActionsOnAlbums implements BulkActionOnItem {

    private final Context context;
    private final AddAlbumToPlaylist playlistAction;
    private final AddAlbumToFavorites favoritesAction;
    private final AddAlbumsToQueue queueAction;

    public BulkActionsOnAlbums(Context context, AddAlbumToPlaylist playlistAction,
                               AddAlbumToFavorites favoritesAction, AddAlbumsToQueue queueAction) {
        this.context = context;
        this.playlistAction = playlistAction;
        this.favoritesAction = favoritesAction;
        this.queueAction = queueAction;
    }

    @Override
    public void playItems(List<MediaStoreItem> selection) {
        // Iterables.transform returns a lazy view, so each cast runs only when the view is
        // iterated, not on this line.
        Intent playAlbumIntent = new ServicesIntentBuilder()
                .setContext(context)
                .setItems(Iterables.transform(selection, new ToAlbumForPlay(this)))
                .playAlbumSelectionIntent();
        context.startService(playAlbumIntent);
    }

    @Override
    public Future addItemsToNamedPlaylist(String playlistName, List<MediaStoreItem> items) {
        // Returns whatever Future the playlist action gives back; the playlist is named only by
        // its string.
        return playlistAction.addToPlaylist(toAlbums(items), playlistName);
    }

    @Override
    public Future addItemsToFavorites(List<MediaStoreItem> items) {
        return favoritesAction.addToFavorites(toAlbums(items));
    }

    @Override
    public Future addItemsToQueue(List<MediaStoreItem> items) {
        return queueAction.addToQueue(toAlbums(items));
    }

    @Override
    public Future removeItemsFromPlaylist(MediaStoreItem mediaStoreItem, List<MediaStoreItem> items) {
        throw new RuntimeException("Not yet implemented");
    }

    /**
     * Copying the lazy view into a new ArrayList forces every cast right away, so a non-AlbumVO
     * item throws before the action runs. An empty input gives an empty list, and a null item
     * stays null.
     */
    private List<AlbumVO> toAlbums(List<MediaStoreItem> items) {
        return Lists.newArrayList(Iterables.transform(items, new ToAlbum(this)));
    }

    /**
     * Guava Function used by playItems to cast each item to AlbumVO. Any other type throws
     * ClassCastException, and null passes through unchanged.
     */
    static class ToAlbumForPlay implements Function {

        final BulkActionsOnAlbums bulkActions;

        ToAlbumForPlay(BulkActionsOnAlbums bulkActions) {
            this.bulkActions = bulkActions;
        }

        @Override
        public Object apply(Object input) {
            return toAlbumVo((MediaStoreItem) input);
        }

        public AlbumVO toAlbumVo(MediaStoreItem mediaStoreItem) {
            return (AlbumVO) mediaStoreItem;
        }
    }

    /**
     * Does the same cast as ToAlbumForPlay, but for toAlbums; each input must be a MediaStoreItem
     * that is also an AlbumVO.
     */
    static class ToAlbum implements Function {

        final BulkActionsOnAlbums bulkActions;

        ToAlbum(BulkActionsOnAlbums bulkActions) {
            this.bulkActions = bulkActions;
        }

        @Override
        public Object apply(Object input) {
            return toAlbumVo((MediaStoreItem) input);
        }

        public AlbumVO toAlbumVo(MediaStoreItem mediaStoreItem) {
            return (AlbumVO) mediaStoreItem;
        }
    }
}
