/*
 * Entry activity that adds nothing of its own; all launch routing happens in
 * BaseAppLauncher.onCreate.
 */
package com.wellelin.beater.ui;

import android.os.Bundle;

public class AppLauncher extends com.wellelin.beater.ui.BaseAppLauncher {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
