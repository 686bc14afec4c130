/*
 * Maps a picture holder to a file on disk and reports its absolute path only when that file exists
 * and can be opened read-write. Album and artist pictures live in two subdirectories of the
 * external cache directory that the constructor creates, while misc pictures are taken straight
 * from the holder's path. An album picture not yet cached is served from its source file while a
 * background thread copies it into the album directory, so later lookups find the cached copy
 * first. clearUnlisted prunes either cache directory down to a given set of file names, and the
 * icon getters build paths from bundled drawable resources.
 */
package com.wellelin.beater.core.cache;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import com.crashlytics.android.Crashlytics;
import de.umass.lastfm.Caller;
import de.umass.lastfm.cache.Cache;
import com.wellelin.beater.core.model.PictureCategory;
import com.wellelin.beater.core.model.PictureHolder;
import com.wellelin.beater.paid.R;
import com.google.common.base.Optional;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Collection;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;

/**
 * Dedicated to picture IO operations with persistent image cache.
 */
public class PictureCache implements IPictureCache {

    private static Logger logger = Logger.getLogger(PictureCache.class);

    private final Context appContext;
    private File albumDir;
    private File artistDir;

    static {
        // Runs once when the class is first loaded, so the shared last.fm Caller singleton is
        // configured for the whole process before any instance exists.
        Caller.getInstance().setCache((Cache) null);
        Caller.getInstance().setUserAgent("tst");
    }

    public PictureCache(final Context context) {
        albumDir = new File(context.getExternalCacheDir(), "covers");
        artistDir = new File(context.getExternalCacheDir(), "artists");

        // mkdir creates only the last path level and its result is ignored, so a failed creation
        // shows up later as missing files rather than as an error here.
        albumDir.mkdir();
        artistDir.mkdir();

        // The application context is kept instead of the given one, so this long-lived cache does
        // not hold an activity alive.
        this.appContext = context.getApplicationContext();
    }



    @Override
    public Optional findCachedPicture(final PictureHolder holder) {
        Optional file = resolveHolderFile(holder);

        // The checks run in order: no resolvable file, a file not on disk, or a file that cannot
        // be opened for writing each yield absent.
        if (!file.isPresent()) {
            return Optional.absent();
        }

        final File afile = (File) file.get();

        if (!fileExists(afile)) {
            return Optional.absent();
        }

        // isWritable opens the file in read-write mode, so a picture that is present but read-only
        // is reported as not cached.
        if (isWritable(afile)) {
            return Optional.of(afile.getAbsolutePath());
        } else {
            return Optional.absent();
        }
    }

    @Override
    public Optional getFavoriteIconPath() {
        Resources r = appContext.getResources();
        // Uri.getPath drops the scheme and the package host, so the result has the form
        // /drawable/favorite_folder rather than a full resource URI.
        Uri uri = Uri.parse("android.resource://" + r.getResourcePackageName(R.drawable.favorite_folder) + '/'
            + r.getResourceTypeName(R.drawable.favorite_folder) + '/' + r.getResourceEntryName(R.drawable.favorite_folder));
        return Optional.of(uri.getPath());
    }

    @Override
    public Optional getMusicIconPath() {
        Resources r = appContext.getResources();
        // Built the same way as the favorite icon, yielding /drawable/music_folder.
        Uri uri = Uri.parse("android.resource://" + r.getResourcePackageName(R.drawable.music_folder) + '/'
            + r.getResourceTypeName(R.drawable.music_folder) + '/' + r.getResourceEntryName(R.drawable.music_folder));
        return Optional.of(uri.getPath());
    }

    @Override
    public File getArtistDir() {
        return artistDir;
    }

    @Override
    public File getAlbumDir() {
        return albumDir;
    }

    @Override
    public void clearUnlisted(final PictureCategory category, final Collection names) {
        // Only the artist and album categories own a directory; any other category makes this a
        // no-op.
        final Optional directory = getDirForCategory(category);
        if (directory.isPresent()) {
            deleteUnlisted((File) directory.get(), names);
        }
    }

    /**
     * Try to delete files from the directory that doesn't match the names collection.
     */
    private void deleteUnlisted(final File dir, final Collection names) {
        // list() returns null when the directory is missing or cannot be read, in which case
        // nothing is deleted.
        final String[] filenames = dir.list();
        if (filenames == null) {
            return;
        }

        for (final String filename : filenames) {
            // Names are compared with bare file names, not paths: names {a.jpg} in a directory
            // holding a.jpg and b.jpg deletes only b.jpg, and an empty collection deletes every
            // file. deleteQuietly ignores failures, so a file that cannot be removed stays without
            // error.
            if (isUnlisted(filename, names)) {
                FileUtils.deleteQuietly(new File(dir, filename));
            }
        }
    }

    private boolean isUnlisted(final String filename, final Collection names) {
        return !names.contains(filename);
    }

    private Optional getDirForCategory(final PictureCategory category) {
        if (PictureCategory.ARTIST.equals(category)) {
            return Optional.of(artistDir);
        } else if (PictureCategory.ALBUM.equals(category)) {
            return Optional.of(albumDir);
        } else {
            return Optional.absent();
        }
    }

    private Optional resolveHolderFile(final PictureHolder holder) {
        // A null holder is treated as nothing cached rather than as an error.
        if (holder == null){
            return Optional.absent();
        }

        if (PictureCategory.ALBUM.equals(holder.getCategory())) {
            // The cached copy in the album directory takes precedence over the holder's source
            // URI.
            final File cached = new File(albumDir, holder.getFileName());
            if (cached.exists()) {
                return Optional.of(cached);
            }

            final Uri uri = holder.getUri();
            if (uri != null) {
                final File file = new File(uri.getPath());
                if (file.exists()) {
                    copyInBackground(file, cached);
                    // The source file is returned for this call while the copy runs, so the caller
                    // gets a usable path before caching finishes.
                    return Optional.of(file);
                }
            }
        }

        // An album with neither a cached copy nor an existing source file falls through here and,
        // matching neither branch, yields absent. Artist files are returned whether or not they
        // exist; findCachedPicture checks that.
        if (PictureCategory.ARTIST.equals(holder.getCategory())) {
            return Optional.of(new File(artistDir, holder.getFileName()));
        } else if (PictureCategory.MISC.equals(holder.getCategory())) {
            return Optional.of(new File(holder.getPath()));
        } else {
            return Optional.absent();
        }
    }

    /**
     * Copies the artwork into the album cache dir asynchronously.
     */
    private void copyInBackground(final File source, final File dest) {
        new Thread() {
            @Override
            public void run() {
                File tmp = null;
                try {
                    FileUtils.forceMkdirParent(dest);
                    // Copying into a temporary file in the same directory and then renaming means
                    // the destination name appears only once the copy is complete, so a concurrent
                    // lookup does not see a half-written cover.
                    tmp = File.createTempFile("cover", ".part", dest.getParentFile());
                    FileUtils.copyFile(source, tmp);
                    // If the rename fails, the partial file is removed and the picture simply
                    // stays uncached.
                    if (!tmp.renameTo(dest)) {
                        FileUtils.deleteQuietly(tmp);
                    }
                } catch (IOException e) {
                    // tmp is still null if creating the directory or the temporary file failed;
                    // deleteQuietly accepts null.
                    FileUtils.deleteQuietly(tmp);
                    Crashlytics.logException(e);
                }
            }
        }.start();
    }

    private boolean fileExists(final File file) {
        return file != null && file.exists();
    }

    private boolean isWritable(final File file) {
        // Opening in rw mode serves as the writability probe; the file is closed straight away,
        // and a failure to open or close counts as not writable.
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(file, "rw");
        } catch (Exception e) {
            logger.error(e);
            return false;
        } finally {
            try {
                if (randomAccessFile != null) {
                    randomAccessFile.close();
                }
            } catch (Exception e) {
                logger.error(e);
                return false;
            }
        }
        return true;
    }

}
