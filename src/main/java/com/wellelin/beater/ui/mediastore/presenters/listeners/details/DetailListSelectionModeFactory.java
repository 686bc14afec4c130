/*
 * Builds the multi-choice listener that drives a detail list's contextual action mode, chosen by
 * the type of the item the detail shows. The listener forwards each check change to the
 * DetailPresenter by position. It titles the action mode with a count read back from the
 * presenter. Every action click goes, together with the presenter, to a handler the
 * ActionModeHandlerFactory picks for the menu item. Artist details count albums, album and
 * playlist details count tracks, and playlists inflate one extra action menu.
 */
package com.wellelin.beater.ui.mediastore.presenters.listeners.details;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;

import com.wellelin.beater.core.model.AlbumVO;
import com.wellelin.beater.core.model.ArtistVO;
import com.wellelin.beater.core.model.MediaStoreItem;
import com.wellelin.beater.core.model.Playlist;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.mediastore.presenters.DetailPresenter;
import com.wellelin.beater.ui.mediastore.presenters.menu.actions.listitems.ActionModeHandlerFactory;
import com.wellelin.beater.utils.injection.InjectActivityContext;

import javax.inject.Inject;

public class DetailListSelectionModeFactory {

    private final Context context;
    private final ActionModeHandlerFactory actionModeHandlerFactory;

    @Inject
    public DetailListSelectionModeFactory(@InjectActivityContext Context context, ActionModeHandlerFactory actionModeHandlerFactory) {
        super();
        this.context = context;
        this.actionModeHandlerFactory = actionModeHandlerFactory;
    }

    /**
     * Returns null for any item that is not an artist, album or playlist, null included, so the
     * caller must not install the result unchecked.
     */
    public AbsListView.MultiChoiceModeListener createMultiChoiceListener(MediaStoreItem item, DetailPresenter presenter) {
        AbsListView.MultiChoiceModeListener multiChoiceModeListener = null;
        if (item instanceof ArtistVO) {
            multiChoiceModeListener = new BulkMultiChoiceListener(context, presenter, actionModeHandlerFactory, R.plurals.numberOfAlbums,
                    R.menu.media_browser_actions_menu);
        } else if (item instanceof AlbumVO) {
            multiChoiceModeListener = new BulkMultiChoiceListener(context, presenter, actionModeHandlerFactory, R.plurals.numberOfTracks,
                    R.menu.media_browser_actions_menu);
        } else if (item instanceof Playlist) {
            multiChoiceModeListener = new BulkMultiChoiceListener(context, presenter, actionModeHandlerFactory, R.plurals.numberOfTracks,
                    R.menu.media_browser_actions_menu, R.menu.media_playlists_tracks_items_selection_actions);
        }
        return multiChoiceModeListener;
    }

    private static class BulkMultiChoiceListener implements AbsListView.MultiChoiceModeListener {

        private final DetailPresenter presenter;
        private final Context context;
        private final ActionModeHandlerFactory actionModeHandlerFactory;
        /**
         * Menu resources inflated in array order into the action mode menu.
         */
        private final int[] menuResIds;
        private final int titleResId;

        /**
         * titleResId is a plurals resource; the count of checked items serves as both the quantity
         * and the format argument.
         */
        public BulkMultiChoiceListener(Context context, DetailPresenter presenter, ActionModeHandlerFactory actionModeHandlerFactory, int titleResId, int... menuResIds) {
            super();
            this.presenter = presenter;
            this.context = context;
            this.actionModeHandlerFactory = actionModeHandlerFactory;
            this.titleResId = titleResId;
            this.menuResIds = menuResIds;
        }

        @Override
        public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
            updateTitle(mode);
            if (checked) {
                // Check state is tracked by the presenter, not here; getTitle reads the count back
                // from it.
                presenter.checkItem(position);
            } else {
                presenter.uncheckItem(position);
            }
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            for (int menuResId : menuResIds) {
                mode.getMenuInflater().inflate(menuResId, menu);
            }

            updateTitle(mode);

            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            updateTitle(mode);
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // The boolean result tells the framework whether the click was consumed; the chosen
            // handler receives both the mode and the presenter.
            return actionModeHandlerFactory.createHandler(item).handle(mode, presenter);
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
        }

        private void updateTitle(ActionMode mode) {
            mode.setTitle(getTitle());
        }

        private String getTitle() {
            int checkedItemCount = presenter.getCheckedItemCount();
            // Example: with three checked tracks, quantity 3 selects the plural form and 3 fills
            // its number placeholder.
            return context.getResources().getQuantityString(titleResId, checkedItemCount, checkedItemCount);
        }
    }

}
