/*
 * Checks whether network use is permitted and whether the internet is reachable.
 */
package com.wellelin.beater.core.systeme;

public interface INetworkManager
{
    boolean isConnectionAllowed();

    boolean hasInternetAccess();
}
