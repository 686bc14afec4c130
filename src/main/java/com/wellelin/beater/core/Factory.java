/*
 * Keeps one static IFactory built around the application context; each call to initialize replaces
 * that instance.
 */
package com.wellelin.beater.core;

import android.app.Application;
import android.content.Context;

public class Factory implements IFactory {

    private static IFactory instance = null;
    private final Context context;

    public Factory(Context context) {
        this.context = context;
    }

    public static void initialize(Application application) {
        instance = new Factory(application);
    }

}
