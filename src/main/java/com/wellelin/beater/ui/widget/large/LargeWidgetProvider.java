/*
 * Provider for the large player widget; when the first instance of this widget is enabled, it
 * starts the service with the init intent from WidgetIntentBuilder.
 */
package com.wellelin.beater.ui.widget.large;

import android.appwidget.AppWidgetProvider;
import android.content.Context;

import com.wellelin.beater.core.services.utils.WidgetIntentBuilder;

import org.apache.log4j.Logger;

public class LargeWidgetProvider extends AppWidgetProvider {

    private static final Logger logger = Logger.getLogger(LargeWidgetProvider.class);

    @Override
    public void onEnabled(Context context) {
        logger.debug("onEnabled widget called");

        WidgetIntentBuilder builder = new WidgetIntentBuilder().withContext(context);
        context.startService(builder.getInitIntent());
    }
}
