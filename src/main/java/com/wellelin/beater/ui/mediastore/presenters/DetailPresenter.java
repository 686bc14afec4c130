/*
 * Declares the calls the detail screen of a media store item makes on its presenter, and, in the
 * nested View, the calls the presenter makes back on the screen. Menu handling, reordering, row
 * checking and selection actions go from screen to presenter. Title, illustration, messages,
 * progress and closing go from presenter to screen.
 */
package com.wellelin.beater.ui.mediastore.presenters;

import android.net.Uri;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ListView;

import com.wellelin.beater.core.model.MediaStoreItem;

/**
 * Presenter of the detail screen of one media store item.
 */
public interface DetailPresenter {

    /**
     * Gives the presenter the view it will call back. The View type here is the nested interface,
     * not android.view.View.
     */
    void attachView(View view);

    void refreshTitle();

    void onCreateOptionsMenu(MenuInflater menuInflater, Menu menu);

    boolean onOptionsItemSelected(MenuItem menuItem);

    void requestClose();

    void onItemsReordered();

    void moveItem(int from, int to);

    void checkItem(int position);

    void uncheckItem(int position);

    int getCheckedItemCount();

    void showProgress();

    void addSelectionToFavorites();

    void addSelectionToPlaylist();

    void addSelectionToQueue();

    void createPlaylistFromSelection();

    void playSelection();

    void deleteSelection();

    void removeSelectedFromPlaylist();

    void playRootItem();

    void addRootToQueue();

    void addRootItemToFavorites();

    void addRootItemToPlaylist();

    void createPlaylistFromRootItem();

    void saveOrderedPlaylist();

    interface View {

        MediaStoreItem getItem();

        ListView getListView();

        /**
         * The type is written out in full because the nested View name hides android.view.View
         * inside this interface.
         */
        android.view.View getOverlayView();

        android.view.View getAnchorView();

        void setTitle(String title);

        void setTitleResource(int stringRes);

        void setIllustration(Uri uri);

        void setIllustrationResource(int drawableRes);

        void setHighlightColor(int color);

        void showToast(String text);

        void showError(int stringRes);

        void showProgress();

        void hideProgress();

        void close();
    }
}
