// Stand-in for the Crashlytics/Fabric crash-report service, which is not served on Maven Central.
package io.fabric.sdk.android;

/**
 * A service that Fabric starts.
 */
public abstract class Kit {
}
