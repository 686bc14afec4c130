/*
 * Network types allowed for data access: Wi-Fi only, or any network.
 */
package com.wellelin.beater.core.systeme;

public enum DataAccessMode
{
    OnlyWIFI,
    All
}
