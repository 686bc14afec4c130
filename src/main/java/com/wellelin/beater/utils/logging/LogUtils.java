/*
 * Replaces every appender on the log4j root logger with one that writes each event to logcat, and
 * sets the root level from the application's debuggable flag.
 */
package com.wellelin.beater.utils.logging;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.apache.log4j.spi.ThrowableInformation;

/**
 * Sends log4j output to logcat.
 */
public class LogUtils {

    /**
     * Debug builds log from DEBUG up, release builds from INFO up. The tag is the logger's simple
     * class name.
     */
    public static void init(Context context) {
        final Logger root = Logger.getRootLogger();
        // Removing the old appenders first means a second init call does not print each message
        // twice.
        root.removeAllAppenders();
        root.setLevel((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? Level.DEBUG : Level.INFO);
        root.addAppender(new AppenderSkeleton() {
            @Override
            protected void append(LoggingEvent event) {
                final String name = event.getLoggerName();
                // Keeps the text after the last dot, so a logger named a.b.Player gets the tag
                // Player, and a name with no dot stays whole.
                String tag = name.substring(name.lastIndexOf('.') + 1);
                // Tags are cut to 23 characters, the logcat tag length limit on older Android
                // releases.
                tag = tag.length() > 23 ? tag.substring(0, 23) : tag;
                final int level = event.getLevel().toInt();
                // Maps log4j levels to logcat priorities: FATAL counts as ERROR, and both DEBUG
                // and TRACE become DEBUG.
                final int priority = level >= Level.ERROR_INT ? Log.ERROR : level >= Level.WARN_INT ? Log.WARN
                    : level >= Level.INFO_INT ? Log.INFO : Log.DEBUG;
                final ThrowableInformation info = event.getThrowableInformation();
                Log.println(priority, tag, event.getRenderedMessage()
                    + (info == null ? "" : '\n' + Log.getStackTraceString(info.getThrowable())));
            }

            @Override
            public void close() {
            }

            @Override
            public boolean requiresLayout() {
                return false;
            }
        });
    }
}
