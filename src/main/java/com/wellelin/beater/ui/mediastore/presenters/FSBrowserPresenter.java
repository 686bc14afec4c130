/*
 * Contract for a file browser presenter: bind a screen, then react to chosen files.
 */
package com.wellelin.beater.ui.mediastore.presenters;

import java.io.File;

public interface FSBrowserPresenter
{
    void attachView(FSBrowserPresenter$View ui);

    void onFileSelected(File file);
}
