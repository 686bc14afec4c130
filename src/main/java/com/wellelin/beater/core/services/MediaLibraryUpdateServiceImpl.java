/*
 * Delegates scans to MediaScannerConnection.scanFile using the stored context.
 */
package com.wellelin.beater.core.services;

import android.content.Context;
import android.media.MediaScannerConnection;

import org.apache.log4j.Logger;

public class MediaLibraryUpdateServiceImpl implements MediaLibraryUpdateService {
    public static final Logger LOG;
    private final Context context;

    static {
        LOG = Logger.getLogger(MediaLibraryUpdateServiceImpl.class);
    }

    public MediaLibraryUpdateServiceImpl(Context c) {
        this.context = c;
    }

    public void scanFiles(String[] paths, MediaScannerConnection.OnScanCompletedListener scanListener) {
        // Null MIME types let the scanner infer each file's type from its extension, and the
        // listener is called once for each scanned path.
        MediaScannerConnection.scanFile(this.context, paths, null, scanListener);
    }
}
