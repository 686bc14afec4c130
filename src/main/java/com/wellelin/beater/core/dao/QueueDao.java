/*
 * Keeps the playing queue in SQLite through QueueDaoSQLiteHelper, using one writable database
 * handle that the constructor opens and finalize closes. The shuffle flag and the current play
 * position are stored in the preferences.playingqueue shared preferences, not in the database. The
 * shuffle field caches that flag. getTrack, getTracks and moveTrack pass the field to the helper,
 * which then reads positions in shuffled or plain order. addTracks and setShuffle group their
 * database steps into transactions.
 */
package com.wellelin.beater.core.dao;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.wellelin.beater.core.dao.sqlite.QueueDaoSQLiteHelper;
import com.wellelin.beater.core.model.TrackVO;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.apache.log4j.Logger;

public class QueueDao implements IQueueDao {

    public static final Logger logger  = Logger.getLogger(QueueDao.class);

    private final Context          context ;
    private       QueueDaoSQLiteHelper queueHelper;
    private       SQLiteDatabase database;
    /**
     * Cached copy of the key.shuffle preference, loaded by the constructor and changed only by
     * setShuffle.
     */
    private       boolean shuffle;
    private ITrackDao trackDao;

    public QueueDao(Context context) {
        this.context = context;
        this.queueHelper = QueueDaoSQLiteHelper.getInstance(context);
        openDatabase();
        trackDao = DAOFactory.getTrackDao(context);
        loadShuffleSetting();
    }

    /**
     * Closes the held database when the object is garbage-collected; closeDatabase is private and
     * is called from nowhere else.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            closeDatabase();
        } finally {
            super.finalize();
        }
    }

    private void openDatabase() {
        if (database == null) {
            database = queueHelper.getWritableDatabase();
        }
    }

    private void closeDatabase() {
        if (database != null) {
            database.close();
            database = null;
        }
    }

    private void loadShuffleSetting() {
        // Mode 0 is Context.MODE_PRIVATE; the flag reads as false until it has been written.
        shuffle = context.getSharedPreferences("preferences.playingqueue", 0).getBoolean("key.shuffle", false);
    }

    @Override
    public void addAllTracks() {
        addTracks(trackDao.getAllTracks());
    }

    /**
     * Appends the tracks to the queue. When the queue is shuffled, the new
     * tracks also get shuffled positions after the existing ones.
     */
    @Override
    public void addTracks(Collection<TrackVO> tracks) {
        // The whole append is one transaction. endTransaction in finally commits only if
        // setTransactionSuccessful was reached.
        try {
            database.beginTransaction();
            boolean isShuffled = queueHelper.isShuffled(database);
            /*
             * How many songs are already in the list? This is important when
             * adding new tracks
             */
            int idx = queueHelper.count2(database);
            // A track already queued is refused and uses up no position, so positions stay gapless.
            int added = 0;
            for (TrackVO track : tracks) {
                if (queueHelper.insertTrack(track, idx + added, -1, database)) {
                    added++;
                }
            }
            if (isShuffled) {
                // Only the newly added tracks are permuted, among themselves. With 5 tracks
                // already queued and 3 added, ids might be [2, 0, 1], which gives positions 5, 6
                // and 7 the shuffle positions 7, 5 and 6. Sizing by added rather than
                // tracks.size() keeps refused duplicates out of the permutation.
                final List<Integer> ids = shuffledIndices(added);
                for (int i = 0; i < added; i++) {
                    queueHelper.setShufflePosition(idx + i, ids.get(i) + idx, database);
                }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns a list with shuffled indices 0, 1, 2, ... size-1
     */
    private List<Integer> shuffledIndices(final int size) {
        final List<Integer> ids = Lists.newArrayList();
        for (int i = 0; i < size; i++) {
            ids.add(i);
        }
        // Seeded from the clock; a size of 0 yields an empty list.
        Collections.shuffle(ids, new Random(System.currentTimeMillis()));
        return ids;
    }

    @Override
    public void clearQueue() {
        queueHelper.clearQueue(database);
        // Resets the saved position to 0.
        setCurrentPosition(0);
    }

    /**
     * The helper interprets the position according to the cached shuffle flag, so one index can
     * name different tracks depending on the mode.
     */
    @Override
    public TrackVO getTrack(int position) {
        return queueHelper.findTrack(position, shuffle, database);
    }

    @Override
    public int getQueueSize() {
        return queueHelper.count2(database);
    }

    /**
     * Makes one findTrack lookup for each position from 0 up to the queue size, in the current
     * shuffle mode; an empty queue yields an empty list.
     */
    @Override
    public List<TrackVO> getTracks() {
        final List<TrackVO> tracks   = Lists.newArrayList();
        int                 queueLen = queueHelper.count2(database);
        if (queueLen > 0) {
            for (int i = 0; i < queueLen; i++) {
                tracks.add(queueHelper.findTrack(i, shuffle, database));
            }
        }
        return tracks;
    }

    @Override
    public int getCurrentPosition() {
        return context.getSharedPreferences("preferences.playingqueue", 0).getInt("key.queueposition", 0);
    }

    @Override
    public int getShufflePosition(int position) {
        return queueHelper.getShufflePosition(position, database);
    }

    @Override
    public void setCurrentPosition(int position) {
        SharedPreferences.Editor ed = context.getSharedPreferences("preferences.playingqueue", 0).edit();
        ed.putInt("key.queueposition", position);
        ed.apply();
    }

    /**
     * Turning shuffle on clears any existing shuffle order, builds a new one from index, and
     * returns 0. Turning it off returns the helper's unshuffle result for index. The field and the
     * preference are updated even if the helper throws, because the preference write sits in the
     * finally block ahead of endTransaction.
     */
    @Override
    public int setShuffle(int index, boolean shuffle) {
        int ret = 0;
        try {
            this.shuffle = shuffle;
            database.beginTransaction();
            if (shuffle) {
                if (hasShuffleOrder()) {
                    queueHelper.clearShuffle(database);
                }
                queueHelper.shuffle(index, database);
            }
            else {
                ret = queueHelper.unshuffle(index, database);
            }
            database.setTransactionSuccessful();
        } finally {
            SharedPreferences.Editor ed = context.getSharedPreferences("preferences.playingqueue", 0).edit();
            ed.putBoolean("key.shuffle", shuffle);
            ed.apply();
            database.endTransaction();
        }
        return ret;
    }

    /**
     * Reads the persisted flag rather than the cached field; hasShuffleOrder, by contrast, asks
     * the database whether a shuffle order exists.
     */
    @Override
    public boolean isShuffled() {
        return context.getSharedPreferences("preferences.playingqueue", 0).getBoolean("key.shuffle", false);
    }

    public boolean hasShuffleOrder() {
        return queueHelper.isShuffled(database);
    }

    /**
     * The cached shuffle flag tells the helper which ordering the two indices refer to.
     */
    @Override
    public void moveTrack(int fromIndex, int toIndex) {
        queueHelper.swapPositions(fromIndex, toIndex,shuffle, database);
    }


}
