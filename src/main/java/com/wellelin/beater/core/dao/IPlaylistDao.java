/*
 * Contract for playlist storage plus favorites and play history, with tracks passed as TrackVO.
 * Playlists are addressed by String name for existence checks and track edits, but by Playlist
 * object when reading tracks or deleting.
 */
package com.wellelin.beater.core.dao;

import com.wellelin.beater.core.model.Playlist;
import com.wellelin.beater.core.model.TrackVO;

import java.util.Collection;
import java.util.List;

/**
 * DAO interface for playlists.
 */
public interface IPlaylistDao {
    public int deletePlaylists(List<? extends Playlist> playlists);

    public boolean playlistExists(final String name);

    public List<Playlist> getPlaylists();

    /**
     * The name-based methods identify a playlist by its String name, while getRecentlyPlayedTracks
     * takes an int limit.
     */
    public void addTracksToPlaylist(String name, Collection<TrackVO> tracks);

    public void removeTracksFromPlaylist(String name, Collection<TrackVO> tracks);

    /**
     * Untyped List, so callers must cast elements themselves.
     */
    public List getRecentlyPlayedTracks(int maxResults);

    public void replaceTracksInPlaylist(String name, Collection<TrackVO> tracks);

    /**
     * Also returns a raw List, unlike getPlaylists, which is typed.
     */
    public List getTracksOfPlaylist(Playlist playlist);

    public boolean isFavorite(TrackVO track);

    public void addFavorites(Collection<TrackVO> tracks);

    public void addFavorite(TrackVO track);

    public void removeFavorite(TrackVO track);

    public void addToHistory(TrackVO track);

    public void removeFavorites(Collection<TrackVO> tracks);
}
