// Stand-in for the Crashlytics/Fabric crash-report service, which is not served on Maven Central.
package io.fabric.sdk.android;

import android.content.Context;

/**
 * Starts nothing: there is no crash-report service here.
 */
public class Fabric {

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
