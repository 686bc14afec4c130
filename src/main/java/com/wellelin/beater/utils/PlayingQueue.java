/*
 * Play queue whose tracks, current position and shuffle state are all held in IQueueDao; this
 * class turns navigation calls into position updates on the DAO and reads tracks back by position.
 * replaceTracks, addTracks, rewind and setShuffle emit a QueueUpdate on a serialized subject,
 * which observeUpdates exposes. clear, moveTrack and the navigation methods emit nothing.
 * Serialization keeps onNext calls from different threads from overlapping. The class is marked
 * @Singleton for injection.
 */
package com.wellelin.beater.utils;

import com.wellelin.beater.core.dao.IQueueDao;
import com.wellelin.beater.core.events.QueueUpdate;
import com.wellelin.beater.core.model.TrackVO;
import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.collections.CollectionUtils;
import org.apache.log4j.Logger;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

@Singleton
public class PlayingQueue implements IPlayingQueue {

    public static final Logger logger = Logger.getLogger(PlayingQueue.class);

    private final IQueueDao queueDao;
    private final Subject updates;

    @Inject
    public PlayingQueue(IQueueDao queueDao) {
        this.queueDao = queueDao;
        this.updates = new SerializedSubject<>(PublishSubject.create());
    }

    @Override
    public void replaceTracks(Collection<TrackVO> tracks, boolean clear) {
        // Null or empty tracks leave the queue untouched and emit nothing, even when clear is
        // true.
        if (CollectionUtils.isNotEmpty(tracks)) {
            if (clear) {
                queueDao.clearQueue();
                // With clear set, two events go out: one for the emptied queue and one after the
                // add.
                dispatchUpdate();
            }
            queueDao.addTracks(tracks);
            dispatchUpdate();
        }
    }

    @Override
    public int size() {
        return queueDao.getQueueSize();
    }

    @Override
    public void addTracks(Collection<TrackVO> tracks) {
        queueDao.addTracks(tracks);
        dispatchUpdate();
    }

    @Override
    public void clear() {
        // Empties the DAO without emitting, unlike replaceTracks with clear set.
        queueDao.clearQueue();
    }

    @Override
    public TrackVO getCurrentTrack() {
        return queueDao.getTrack(queueDao.getCurrentPosition());
    }

    @Override
    public int getCurrentIndex() {
        return queueDao.getCurrentPosition();
    }

    @Override
    public int getShufflePosition(int index) {
        return queueDao.getShufflePosition(index);
    }

    @Override
    public List getTracks() {
        // Returns an immutable snapshot, so later queue changes do not appear in it.
        return ImmutableList.copyOf(queueDao.getTracks());
    }

    @Override
    public boolean hasNext() {
        // Example: with size 5, position 3 gives true and position 4 gives false; an empty queue
        // makes the right side -1, so any non-negative position gives false.
        return queueDao.getCurrentPosition() < (queueDao.getQueueSize() - 1);
    }

    @Override
    public boolean hasPrevious() {
        // Example: with size 5, positions 1 through 5 give true; position 0 has nothing before it
        // and gives false.
        return queueDao.getCurrentPosition() > 0 && queueDao.getCurrentPosition() <= queueDao.getQueueSize();
    }

    @Override
    public TrackVO nextTrack() {
        // Neither this method nor previousTrack checks bounds, so pairing them with hasNext and
        // hasPrevious keeps the position inside the queue.
        int currentPosition = queueDao.getCurrentPosition();
        queueDao.setCurrentPosition(currentPosition + 1);
        return queueDao.getTrack(currentPosition + 1);
    }

    @Override
    public TrackVO previousTrack() {
        int currentPosition = queueDao.getCurrentPosition();
        queueDao.setCurrentPosition(currentPosition - 1);
        return queueDao.getTrack(currentPosition - 1);
    }

    @Override
    public void rewind() {
        // The position is reset first; an empty queue is then refilled through addAllTracks, and
        // one update is sent in either case.
        queueDao.setCurrentPosition(0);
        if (queueDao.getQueueSize() == 0) {
            queueDao.addAllTracks();
        }
        dispatchUpdate();
    }

    @Override
    public TrackVO jumpTo(int selectedViewPosition) {
        // selectedViewPosition is used directly as a queue index, with no range check.
        queueDao.setCurrentPosition(selectedViewPosition);
        return queueDao.getTrack(selectedViewPosition);
    }

    /**
     * The new current position is the one that setShuffle returns, so setShuffle must run first.
     */
    @Override
    public void setShuffle(boolean shuffle) {
        int currentPosition = queueDao.getCurrentPosition();
        int newPosition = queueDao.setShuffle(currentPosition, shuffle);
        queueDao.setCurrentPosition(newPosition);
        dispatchUpdate();
    }

    @Override
    public void moveTrack(int old, int newPosition) {
        queueDao.moveTrack(old, newPosition);
    }

    @Override
    public boolean isShuffled() {
        return queueDao.isShuffled();
    }

    @Override
    public boolean isEmpty() {
        return queueDao.getQueueSize() == 0;
    }

    @Override
    public TrackVO getTrackAt(int position) {
        return queueDao.getTrack(position);
    }

    @Override
    public void dispatchUpdate() {
        logger.debug("Queue update event dispatching");
        // Each event is a new QueueUpdate; subscribers get only events sent after they subscribe.
        updates.onNext(new QueueUpdate());
    }

    @Override
    public Observable observeUpdates() {
        return updates;
    }
}
