/*
 * Asks the platform to scan the given file paths into the media library.
 */
package com.wellelin.beater.core.services;

import android.media.MediaScannerConnection;

public interface MediaLibraryUpdateService {
    void scanFiles(String[] paths, MediaScannerConnection.OnScanCompletedListener onScanCompletedListener);
}
