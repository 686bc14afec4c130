/*
 * Fills the picture cache's album directory with a cover for one album, stored under the album's
 * cache file name. fetchCover first looks for a local album art file at the path of the album's
 * art URI and copies it when it exists. Only when there is no such file does it ask last.fm for
 * the album and pass the result to downloadCover. downloadCover fetches the extra-large image
 * unless its URL is blank or the service's placeholder picture. An IOException in fetchCover is
 * logged and rethrown as the unchecked AlbumStrategyException.
 */
package com.wellelin.beater.core.workers.pictures.cache.updater.strategy;

import android.net.Uri;

import com.wellelin.beater.core.cache.IPictureCache;
import de.umass.lastfm.Album;
import de.umass.lastfm.ImageSize;
import com.wellelin.beater.core.model.AlbumVO;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

public class AlbumStrategy {

    private static final Logger logger = Logger.getLogger(AlbumStrategy.class);
    private final AlbumVO album;
    private final File cacheDir;

    public AlbumStrategy(AlbumVO album, IPictureCache pictureCache) {
        this.album = album;
        this.cacheDir = pictureCache.getAlbumDir();
    }

    public void fetchCover() {

        // The local copy and the download both write to this one target, replacing whatever the
        // cache held under that name.
        File outfile = new File(this.cacheDir, album.getCacheFileName());
        Uri uri = album.getAlbumArtUri();
        try {
            if (uri != null) {
                File albumArt = new File(uri.getPath());
                if (albumArt.exists()) {
                    FileUtils.copyFile(albumArt, outfile);
                    // Returning here skips the network lookup once local art has been copied.
                    return;
                }
            }

            logger.debug("Cover not available in cache, querying last.fm");
            Album lfmAlbum = Album.getInfo(album.getArtistName(), album.getAlbumName(), "YOUR_LASTFM_API_KEY");
            // A null result means last.fm returned no album info, and nothing is written.
            if (lfmAlbum != null) {
                downloadCover(outfile, lfmAlbum, lfmAlbum.availableSizes());
            }
        } catch (IOException e) {
            logger.error(e);
            throw new AlbumStrategyException(e);
        }
    }

    /**
     * Throws IOException itself; the failure is wrapped in AlbumStrategyException only when the
     * call comes through fetchCover. Nothing is written when the extra-large size is not offered.
     */
    public void downloadCover(File outfile, Album lfmAlbum, Set<ImageSize> imageSizes) throws IOException {
        if (imageSizes.contains(ImageSize.EXTRALARGE)) {
            String imageUrl = lfmAlbum.getImageURL(ImageSize.EXTRALARGE);
            if (!isPlaceholderUrl(imageUrl)) {
                logger.debug("Downloading image of " + album);
                FileUtils.copyURLToFile(new URL(imageUrl), outfile);

            }
        }
    }

    /**
     * Treats a blank URL and one fixed placeholder image URL as having no cover, so that generic
     * picture is not saved as the album's cover.
     */
    private boolean isPlaceholderUrl(String url) {
        return StringUtils.isBlank(url) || "http://userserve-ak.last.fm/serve/300x300/101641085.jpg".equals(url);
    }
}
