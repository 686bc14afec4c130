package com.wellelin.beater.core.dao;

import com.wellelin.beater.core.model.Playlist;
import com.wellelin.beater.core.model.TrackVO;

import java.util.Collection;
import java.util.List;

/**
 * DAO interface for playlists.
 */
public interface IPlaylistDao {
    public int countTracks(List<? extends Playlist> trackList);

    /**
     * The final modifier on an interface parameter does not bind implementations.
     */
    public boolean playlistExists(final String name);

    public List<Playlist> getPlaylists();

    /**
     * The name-based methods identify a playlist by its String name, while getPlaylistTracks takes
     * an int id.
     */
    public void addTracksToPlaylist(String name, Collection<TrackVO> tracks);

    public void removeTracksFromPlaylist(String name, Collection<TrackVO> tracks);

    public List getPlaylistTracks(int id);

    public void replaceTracksInPlaylist(String name, Collection<TrackVO> tracks);

    public List getTracksOfPlaylist(Playlist playlist);

    public boolean containsTrack(TrackVO track);

    public void addTracks(Collection<TrackVO> tracks);

    public void removeTrack(TrackVO track);

    public void deleteTrack(TrackVO track);

    public void addTrack(TrackVO track);

    public void removeTracks(Collection<TrackVO> tracks);
}
