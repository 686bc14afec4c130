// Stand-in for the Crashlytics/Fabric crash-report service, which is not served on Maven Central.
package com.crashlytics.android.core;

import org.apache.log4j.Logger;

/**
 * Writes the reported exceptions to log4j instead of sending them.
 */
public class CrashlyticsCore {

    public void logException(Throwable throwable) {
        Logger.getLogger(CrashlyticsCore.class).error("Non-fatal exception", throwable);
    }
}
