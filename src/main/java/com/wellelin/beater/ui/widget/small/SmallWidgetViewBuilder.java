/*
 * Small-widget variant of BaseWidgetViewBuilder: it supplies the player_small_widget layout and
 * wraps the shared RemoteViews setup in a SmallWidgetView.
 */
package com.wellelin.beater.ui.widget.small;

import android.widget.RemoteViews;

import com.wellelin.beater.core.cache.IPictureCache;
import com.wellelin.beater.core.dao.IAlbumDao;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.widget.BaseWidgetViewBuilder;
import com.wellelin.beater.ui.widget.IWidgetView;

public class SmallWidgetViewBuilder extends BaseWidgetViewBuilder {


    public SmallWidgetViewBuilder(IAlbumDao albumDao, IPictureCache pictureCache) {
        super(albumDao, pictureCache);
    }

    @Override
    public IWidgetView build() {
        // createRemoteViews calls getLayoutId, so the layout returned below decides which views
        // are inflated and bound.
        RemoteViews remoteViews = createRemoteViews();
        return new SmallWidgetView(remoteViews);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.player_small_widget;
    }

}
