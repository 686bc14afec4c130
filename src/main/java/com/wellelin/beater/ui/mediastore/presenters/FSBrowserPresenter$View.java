/*
 * Operations a screen offers to the file browser presenter, which installs an adapter and click
 * listener through them and reports listings and scan progress.
 */
package com.wellelin.beater.ui.mediastore.presenters;

import android.net.Uri;
import android.widget.AdapterView;

import com.wellelin.beater.ui.mediastore.views.adapters.FileAdapter;
import com.wellelin.beater.ui.mediastore.views.model.FolderListing;

public interface FSBrowserPresenter$View
{
    void setAdapter(FileAdapter adapter);

    void setOnItemClickListener(AdapterView.OnItemClickListener listener);

    void showListing(FolderListing listing);

    /**
     * The presenter passes the number of mp3 paths it is about to scan.
     */
    void setScanCount(int count);

    void clearView();

    void hideProgress();

    void onMediaUri(Uri uri);
}
