/*
 * Abstracts a built widget: play/pause toggling, its RemoteViews and its provider class.
 */
package com.wellelin.beater.ui.widget;

import android.widget.RemoteViews;

public interface IWidgetView {

	void showPlayButton();

	void showPauseButton();

	RemoteViews getRemoteViews();

	Class getProviderClass();

}
