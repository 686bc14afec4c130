/*
 * Wraps the RemoteViews built for the large layout and switches between the play and pause buttons
 * by visibility, so that one of them shows at a time.
 */
package com.wellelin.beater.ui.widget.large;

import android.view.View;
import android.widget.RemoteViews;

import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.widget.IWidgetView;

public class LargeWidgetView implements IWidgetView {

    private final RemoteViews remoteViews;

    public LargeWidgetView(RemoteViews remoteViews) {
        this.remoteViews = remoteViews;
    }


    @Override
    public void showPlayButton() {
        remoteViews.setViewVisibility(R.id.widgetPlayButton, View.VISIBLE);
        // INVISIBLE rather than GONE keeps the hidden button's space in the layout.
        remoteViews.setViewVisibility(R.id.widgetPauseButton, View.INVISIBLE);
    }

    @Override
    public void showPauseButton() {
        remoteViews.setViewVisibility(R.id.widgetPlayButton, View.INVISIBLE);
        remoteViews.setViewVisibility(R.id.widgetPauseButton, View.VISIBLE);
    }

    @Override
    public RemoteViews getRemoteViews() {
        return remoteViews;
    }

    @Override
    public Class getProviderClass() {
        // Names the AppWidgetProvider these views belong to, so updates can be sent to widgets of
        // the large kind.
        return LargeWidgetProvider.class;
    }
}
