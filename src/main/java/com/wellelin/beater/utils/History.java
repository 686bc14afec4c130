/*
 * Keeps a most-recent-first list of played tracks, capped at maxSize, in a lazily created shared
 * instance. add and addFirst both go through addToFront, which removes an equal entry already
 * present, inserts at the head, drops the tail beyond the cap, and emits a change on the
 * PublishSubject that observeChanges exposes. loadOnce seeds the list one time from a stored list.
 */
package com.wellelin.beater.utils;

import com.wellelin.beater.core.model.TrackVO;

import java.util.LinkedList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class History extends LinkedList<TrackVO> {

    private static int maxSize = 25;

    private static History instance = null;
    private PublishSubject updates = PublishSubject.create();
    private boolean loaded = false;

    @Override
    public boolean add(TrackVO trackVO) {
        return addTrack(trackVO);
    }

    @Override
    public void addFirst(TrackVO trackVO) {
        History.this.addToFront(trackVO);
    }

    public static History getInstance() {
        if (instance == null) {
            instance = new History();
        }
        return instance;
    }

    private void replaceContents(List<TrackVO> tracks) {
        if (tracks != null && tracks.size() > 0) {
            History.this.getInstance().clear();
            History.this.getInstance().addAll(tracks);
            notifyChanged();
        }
    }

    public boolean addTrack(TrackVO track) {
        addToFront(track);
        return true;
    }

    public void addToFront(TrackVO track) {
        // Example: with [B, A], adding A gives [A, B] rather than a duplicate; contains and remove
        // compare with TrackVO.equals.
        if (this.contains(track)) {
            this.remove(track);
        }
        super.addFirst(track);
        if (this.size() > maxSize) {
            this.removeLast();
        }
        notifyChanged();
    }


    private void notifyChanged() {
        // Subscribers receive null as the value; only the fact that a change happened is
        // signalled.
        updates.onNext(null);
    }


    public void loadOnce(List<TrackVO> tracks) {
        if (!loaded) {
            // If tracks is null or empty nothing is replaced, yet loaded still becomes true, so
            // any later call is ignored.
            replaceContents(tracks);
            loaded = true;
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public Observable observeChanges() {
        return updates.asObservable();
    }
}
