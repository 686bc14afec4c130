package com.wellelin.beater.ui.player.presenters;

import android.widget.ListView;

/**
 * Exposes the ListView so the presenter can work with the list directly.
 */
public interface IPlayingQueuePresenter$View
{
void highlightPosition(int position);

ListView getListView();

void notifyQueueChanged();
}
