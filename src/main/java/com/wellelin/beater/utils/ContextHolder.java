/*
 * Keeps one Context in a static field; each setContext call replaces it.
 */
package com.wellelin.beater.utils;

import android.content.Context;

public class ContextHolder {

    private static Context context;

    public static void setContext(Context context) {
        ContextHolder.context = context;
    }
}
