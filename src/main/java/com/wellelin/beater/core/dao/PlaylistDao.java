/*
 * Stores playlists, favorites and play history by wrapping each PlaylistDaoSQLiteHelper call in an
 * anonymous ReadOperationTemplate or WriteOperationTemplate, whose doRead or doWrite body receives
 * the SQLiteDatabase from execute(playlistHelper). Read bodies wrap their answer in an Optional,
 * which the caller unwraps with get() and casts to the expected type. Write bodies mostly return
 * Optional.absent(), and their result is discarded. Stored rows hold track ids, which are turned
 * into TrackVO objects through the TrackDao. Favorites is handled as a special playlist: it is
 * recognised by type or by the localized favorites name and sent to the helper's separate
 * favorites methods.
 */
package com.wellelin.beater.core.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.wellelin.beater.core.dao.exceptions.TrackNotFoundException;
import com.wellelin.beater.core.dao.sqlite.PlaylistDaoSQLiteHelper;
import com.wellelin.beater.core.dao.sqlite.ReadOperationTemplate;
import com.wellelin.beater.core.dao.sqlite.WriteOperationTemplate;
import com.wellelin.beater.core.model.Favorites;
import com.wellelin.beater.core.model.Playlist;
import com.wellelin.beater.core.model.TrackVO;
import com.wellelin.beater.paid.R;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class PlaylistDao implements IPlaylistDao {

    public static final Logger logger = Logger.getLogger(PlaylistDao.class);

    /**
     * Used to build Favorites instances and to read the localized favorites playlist name.
     */
    final         Context                   context;
    /**
     * The Track data access object.
     */
    ITrackDao                               trackDao;
    /**
     * The Sq lite playlist helper.
     */
    PlaylistDaoSQLiteHelper playlistHelper;

    protected PlaylistDao(Context context) {
        this.context = context;
        // Creates its own TrackDao, used only to resolve stored track ids into TrackVO objects.
        this.trackDao = new TrackDao(context);
        this.playlistHelper = PlaylistDaoSQLiteHelper.getInstance(context);
    }

    /**
     * Changes the caller's list: each playlist the helper reports as deleted is removed through
     * the iterator. The returned count is therefore the number not deleted, and the list is left
     * holding exactly those. Passing three playlists of which two are deleted returns 1. The list
     * must support Iterator.remove, or an UnsupportedOperationException is thrown. For a Favorites
     * entry, the favorites table is cleared whether or not the name-based delete succeeded.
     */
    @Override
    public int deletePlaylists(final List<? extends Playlist> playlists) {
        return (Integer) new WriteOperationTemplate() {
            @Override
            public Optional doWrite(SQLiteDatabase db) {
                Iterator<? extends Playlist> iterator = playlists.iterator();
                while (iterator.hasNext()) {
                    Playlist next = iterator.next();
                    boolean removed = playlistHelper.deletePlaylist(next.getName(), db);
                    if (removed) {
                        iterator.remove();
                    }
                    if (next instanceof Favorites) {
                        playlistHelper.clearFavorites(db);
                    }
                }
                return Optional.of(playlists.size());
            }
        }.execute(playlistHelper).get();
    }

    @Override
    public boolean playlistExists(final String recentPlaylistName) {
        return (Boolean) new ReadOperationTemplate() {
            @Override
            public Optional doRead(SQLiteDatabase db) {
                return Optional.of(playlistHelper.playlistExists(recentPlaylistName, db));
            }
        }.execute(playlistHelper).get();
    }

    /**
     * Stored playlists come from the helper. The Favorites pseudo-playlist is inserted at index 0,
     * and only when hasFavorites reports at least one favorite, so when present it is always
     * first.
     */
    @Override
    public List<Playlist> getPlaylists() {
        return (List<Playlist>) new ReadOperationTemplate() {
            @Override
            public Optional doRead(SQLiteDatabase db) {
                List<Playlist> results   = playlistHelper.getAllPlaylists(db, context);
                boolean        favorites = playlistHelper.hasFavorites(db);
                if (favorites) {
                    results.add(0, new Favorites(context));
                }
                return Optional.of(results);
            }
        }.execute(playlistHelper).get();
    }

    /**
     * Favorites takes its own branch because its tracks come from the favorites ids rather than a
     * named playlist; that branch calls getFavoriteTracks, which runs its own read template from
     * inside this one. Other playlists are looked up by name, and their ids are resolved by
     * toTracks.
     */
    public Collection<TrackVO> fetchTracks(final Playlist playlist) {
        return (Collection<TrackVO>) new ReadOperationTemplate() {
            @Override
            public Optional doRead(SQLiteDatabase db) {
                Optional optional;
                if (playlist instanceof Favorites) {
                    optional = Optional.of(getFavoriteTracks());
                } else {
                    List<Long> trackIds = playlistHelper.getTrackIdsInPlaylist(playlist.getName(), db);
                    optional = Optional.of(toTracks(trackIds));
                }
                return optional;
            }
        }.execute(playlistHelper).get();
    }

    /**
     * Resolves each id through trackDao, logging and skipping ids whose track is not found. The
     * result keeps the input order but can be shorter: ids [4, 9, 12] with 9 missing give the
     * tracks for 4 and 12. The returned list is immutable.
     */
    private List<TrackVO> toTracks(List<Long> trackIds) {
        ImmutableList.Builder<TrackVO> builder = new ImmutableList.Builder<>();
        for (Long id : trackIds) {
            try {
                builder.add(trackDao.getTrack(id));
            } catch (TrackNotFoundException e) {
                logger.warn(e);
            }
        }
        return builder.build();
    }

    /**
     * The target is chosen by comparing the name with the localized favorites string, so that
     * exact name goes to the favorites table rather than a named playlist.
     */
    @Override
    public void addTracksToPlaylist(final String playlist, final Collection<TrackVO> tracks) {
        new WriteOperationTemplate() {
            @Override
            public Optional doWrite(SQLiteDatabase db) {
                Optional optional;
                if (playlist.equals(context.getString(R.string.playlist_favorites))) {
                    playlistHelper.addFavorites(tracks, db);
                    optional = Optional.absent();
                } else {
                    playlistHelper.addTracksToPlaylist(playlist, tracks, db);
                    optional = Optional.absent();
                }
                return optional;
            }
        }.execute(playlistHelper);
    }

    /**
     * Uses the same name test as addTracksToPlaylist to choose between removing favorites and
     * removing rows from a named playlist.
     */
    @Override
    public void removeTracksFromPlaylist(final String playlist, final Collection<TrackVO> tracks) {
        new WriteOperationTemplate() {
            @Override
            public Optional doWrite(SQLiteDatabase db) {
                Optional optional;
                if (playlist.equals(context.getString(R.string.playlist_favorites))) {
                    playlistHelper.removeFavorites(tracks, db);
                    optional = Optional.absent();
                } else {
                    playlistHelper.removeTracksFromPlaylist(playlist, tracks, db);
                    optional = Optional.absent();
                }
                return optional;
            }
        }.execute(playlistHelper);
    }

    /**
     * Hands the name and the full track collection to the helper's savePlaylist in one write.
     */
    @Override
    public void replaceTracksInPlaylist(final String name, final Collection<TrackVO> tracks) {
        new WriteOperationTemplate() {
            @Override
            public Optional doWrite(SQLiteDatabase db) {
                playlistHelper.savePlaylist(name, tracks, db);
                return Optional.absent();
            }
        }.execute(playlistHelper);
    }

    /**
     * Copies into an ImmutableList so callers get a snapshot they cannot modify.
     */
    @Override
    public List<TrackVO> getTracksOfPlaylist(final Playlist playlist) {
        return ImmutableList.copyOf(fetchTracks(playlist));
    }

    @Override
    public void addToHistory(final TrackVO track) {
        new WriteOperationTemplate() {
            @Override
            public Optional doWrite(SQLiteDatabase db) {
                playlistHelper.addToHistory(track, db);
                return Optional.absent();
            }
        }.execute(playlistHelper);
    }

    /**
     * The builder is filled inside doRead and built after execute returns, so the list holds
     * tracks only if execute has run doRead by then. Ids come from getRecentTrackIds, capped by
     * maxResults. Ids with no matching track are logged and skipped, so fewer than maxResults
     * tracks can come back.
     */
    @Override
    public List<TrackVO> getRecentlyPlayedTracks(final int maxResults) {
        final ImmutableList.Builder<TrackVO> builder = new ImmutableList.Builder<>();
        new ReadOperationTemplate() {
            @Override
            public Optional doRead(SQLiteDatabase db) {
                for (Long id : (List<Long>) playlistHelper.getRecentTrackIds(maxResults, db)) {
                    try {
                        builder.add(trackDao.getTrack(id));
                    } catch (TrackNotFoundException e) {
                        logger.warn(e);
                    }
                }
                return Optional.absent();
            }
        }.execute(playlistHelper);

        return builder.build();
    }

    @Override
    public void addFavorite(final TrackVO item) {
        new WriteOperationTemplate() {
            @Override
            public Optional doWrite(SQLiteDatabase db) {
                playlistHelper.addFavorite(item, db);
                return Optional.absent();
            }
        }.execute(playlistHelper);
    }

    /**
     * Adds the tracks one at a time with addFavorite inside a single write. removeFavorites, by
     * contrast, passes the whole collection to the helper.
     */
    @Override
    public void addFavorites(final Collection<TrackVO> tracks) {
        new WriteOperationTemplate() {
            @Override
            public Optional doWrite(SQLiteDatabase db) {
                Iterator<TrackVO> iterator = tracks.iterator();
                while (iterator.hasNext()) {
                    playlistHelper.addFavorite(iterator.next(), db);
                }
                return Optional.absent();
            }
        }.execute(playlistHelper);
    }

    @Override
    public void removeFavorites(final Collection<TrackVO> tracks) {
        new WriteOperationTemplate() {
            @Override
            public Optional doWrite(SQLiteDatabase db) {
                playlistHelper.removeFavorites(tracks, db);
                return Optional.absent();
            }
        }.execute(playlistHelper);
    }

    @Override
    public boolean isFavorite(final TrackVO track) {
        return (Boolean) new ReadOperationTemplate() {
            @Override
            public Optional doRead(SQLiteDatabase db) {
                return Optional.of(playlistHelper.isFavorite(track, db));
            }
        }.execute(playlistHelper).get();
    }

    /**
     * Wraps the single track in a list to reuse the helper's collection-based removeFavorites.
     */
    @Override
    public void removeFavorite(final TrackVO track) {
        new WriteOperationTemplate() {
            @Override
            public Optional doWrite(SQLiteDatabase db) {
                playlistHelper.removeFavorites(Lists.newArrayList(track), db);
                return Optional.absent();
            }
        }.execute(playlistHelper);
    }

    /**
     * Public so that fetchTracks can reuse it for the Favorites playlist; ids read from the
     * favorites table go through toTracks, so missing tracks are dropped.
     */
    public List<TrackVO> getFavoriteTracks() {
        return (List<TrackVO>) new ReadOperationTemplate() {
            @Override
            public Optional doRead(SQLiteDatabase db) {
                List<Long> favoriteTrackIds = playlistHelper.getFavoriteTrackIds(db);
                return Optional.of(toTracks(favoriteTrackIds));
            }
        }.execute(playlistHelper).get();
    }


}
