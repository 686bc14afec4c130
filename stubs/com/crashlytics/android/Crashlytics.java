// Stand-in for the Crashlytics/Fabric crash-report service, which is not served on Maven Central.
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

import org.apache.log4j.Logger;

/**
 * Writes the reports to log4j instead of sending them.
 */
public class Crashlytics extends Kit {

    private static final Crashlytics INSTANCE = new Crashlytics();

    public final CrashlyticsCore core = new CrashlyticsCore();

    public static Crashlytics getInstance() {
        return INSTANCE;
    }

    public static void logException(Throwable throwable) {
        INSTANCE.core.logException(throwable);
    }

    public static void log(String msg) {
        Logger.getLogger(Crashlytics.class).info(msg);
    }
}
