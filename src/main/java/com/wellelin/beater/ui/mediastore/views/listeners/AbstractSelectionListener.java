/*
 * Drives multi-select on a media list. The list reports each check change, which is mapped to an
 * adapter item and kept in one ordered set. The action bar buttons then turn that set into
 * playlist, favorites, play or queue work, and subclasses decide how their kind of item becomes
 * tracks, intents and a title. While the action mode is open, an optional pager is locked; when
 * the mode ends, the pager is unlocked and the selection is emptied. The selection can be saved as
 * an ArrayList and put back with restoreSelection.
 */
package com.wellelin.beater.ui.mediastore.views.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import com.wellelin.beater.core.dao.DAOFactory;
import com.wellelin.beater.core.dao.IPlaylistDao;
import com.wellelin.beater.core.dao.ITrackDao;
import com.wellelin.beater.core.events.EventBus;
import com.wellelin.beater.core.events.PlaylistUpdate;
import com.wellelin.beater.core.model.MediaStoreItem;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.mediastore.views.MediaStorePager;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * 
 * Common behaviour for various types of browsers
 */
public abstract class AbstractSelectionListener implements AbsListView.MultiChoiceModeListener {
    private static Logger logger = Logger.getLogger(AbstractSelectionListener.class);

    protected final Activity activity;
    protected final ArrayAdapter adapter;
    /**
     * Holds checked items in the order they were first checked. Checking an item that is already
     * present changes nothing.
     */
    protected Set selectedItems = Sets.newLinkedHashSet();
    protected final EventBus eventBus;
    protected final ITrackDao trackDao;
    protected final IPlaylistDao playlistDao;

    private MediaStorePager pager;

    /**
     * When set, maps list positions to adapter indexes in onItemCheckedStateChanged. When null,
     * positions are used as they are.
     */
    protected IIndexConverter indexConverter;

    public AbstractSelectionListener(Activity activity, ArrayAdapter adapter, EventBus eventBus) {
        this.activity = activity;
        this.adapter = adapter;
        this.eventBus = eventBus;
        this.trackDao = DAOFactory.getTrackDao(activity);
        this.playlistDao = DAOFactory.newPlaylistDao(activity);
    }

    public boolean hasPager() {
        return pager != null;
    }

    public boolean isSelected(MediaStoreItem element) {
        return selectedItems.contains(element);
    }

    /**
     * Assumes a pager has been set, as does unlockPager. The callbacks here check hasPager before
     * calling either one.
     */
    public void lockPager() {
        pager.lock();
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Each handled action does its work only when the selection is non-empty, but finishes the
        // mode either way. The work must come before finish, because ending the mode leads to
        // onDestroyActionMode, which clears selectedItems.
        boolean res = true;

        switch (item.getItemId()) {
        case R.id.menu_add_to_playlist:
            if (!selectedItems.isEmpty()) {
                addToPlaylist();
            }
            mode.finish();
            break;
        case R.id.menu_create_playlist:
            if (!selectedItems.isEmpty()) {
                createPlaylist();
            }
            mode.finish();
            break;
        case R.id.menu_play:
            if (!selectedItems.isEmpty()) {
                Intent intent = createPlayIntent();
                activity.startService(intent);
            }
            mode.finish();
            break;
        case R.id.menu_queue:
            if (!selectedItems.isEmpty()) {
                Intent intent = createQueueIntent();
                activity.startService(intent);
            }
            mode.finish();
            break;
        case R.id.menu_add_to_favorites:
            if (!selectedItems.isEmpty()) {
                addToFavorites();
                // Posts a PlaylistUpdate so event bus subscribers learn that favorites changed.
                this.eventBus.post(new PlaylistUpdate());
            }
            mode.finish();
            break;
        default:
            // Returning false reports the item as not handled, so a subclass can pass ids it does
            // not own to this method.
            res = false;
        }
        return res;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.media_browser_actions_menu, menu);

        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        if (hasPager()) {
            unlockPager();
        }
        selectedItems.clear();
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        logger.debug("Item " + position + " checked " + checked);

        // Example: if the converter maps position 3 to 2, the item at adapter index 2 is added or
        // removed.
        int posToFetch = position;

        if (indexConverter != null) {
            posToFetch = indexConverter.convertIndex(position);
        }

        MediaStoreItem element = (MediaStoreItem) adapter.getItem(posToFetch);

        if (checked) {
            selectedItems.add(element);
        } else {
            selectedItems.remove(element);
        }
        // Refreshes the title after each change so the count matches the set.
        updateTitle(mode);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        if (hasPager()) {
            lockPager();
        }
        updateTitle(mode);
        // False tells Android the menu was not changed. This runs when the mode starts and again
        // whenever it is invalidated, so the lock and the title are redone each time.
        return false;
    }

    public abstract void createPlaylist();

    public abstract void addToFavorites();

    public abstract Intent createPlayIntent();

    public abstract Intent createQueueIntent();

    public abstract void addToPlaylist();

    protected abstract void updateTitle(ActionMode mode);

    public void setPager(MediaStorePager pager) {
        this.pager = pager;
    }

    public void unlockPager() {
        pager.unlock();
    }

    public Set getSelectedItems() {
        // Returns an immutable copy in insertion order, so callers cannot change the live
        // selection.
        return ImmutableSet.builder().addAll(selectedItems).build();
    }

    /**
     * Each item is cast to Parcelable, so a selected item that is not Parcelable throws
     * ClassCastException.
     */
    public ArrayList toArrayList() {
        ArrayList res = Lists.newArrayList();
        for (Object o : selectedItems) {
            res.add((Parcelable) o);
        }
        return res;
    }

    /**
     * Adds to the current selection without clearing it or updating the title. An item that is not
     * a MediaStoreItem throws ClassCastException.
     */
    public void restoreSelection(ArrayList l) {
        for (Object o : l) {
            selectedItems.add((MediaStoreItem) o);
        }
    }

}
