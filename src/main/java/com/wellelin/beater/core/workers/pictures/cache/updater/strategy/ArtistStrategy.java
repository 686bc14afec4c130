/*
 * Downloads an artist's picture from last.fm into the picture cache's artist directory, under the
 * artist's cache file name. fetchPicture queries last.fm by artist name with no local fallback. It
 * passes the result and its available sizes to downloadPicture, which fetches only the large size
 * and skips blank or placeholder URLs. A failed download is logged and rethrown as the unchecked
 * ArtistStrategyException.
 */
package com.wellelin.beater.core.workers.pictures.cache.updater.strategy;

import com.wellelin.beater.core.cache.IPictureCache;
import de.umass.lastfm.Artist;
import de.umass.lastfm.ImageSize;
import com.wellelin.beater.core.model.ArtistVO;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

public class ArtistStrategy {

    private static final Logger logger = Logger.getLogger(ArtistStrategy.class);
    private final ArtistVO artist;
    private final File cacheDir;

    public ArtistStrategy(ArtistVO artist, IPictureCache pictureCache) {
        this.artist = artist;
        this.cacheDir = pictureCache.getArtistDir();
    }

    public void fetchPicture() {
        logger.debug("ArtistVO picture not available in cache, querying last.fm");
        // A null result means no artist info came back, in which case nothing is written.
        Artist lfmArtist = Artist.getInfo(artist.getName(), "YOUR_LASTFM_API_KEY");
        if (lfmArtist != null) {
            downloadPicture(lfmArtist, lfmArtist.availableSizes());
        }
    }

    public void downloadPicture(Artist lfmArtist, Set<ImageSize> imageSizes) {
        if (imageSizes.contains(ImageSize.LARGE)) {
            String imageUrl = lfmArtist.getImageURL(ImageSize.LARGE);
            // A blank URL and the service's fixed placeholder image are treated as having no
            // picture.
            if (!isPlaceholderUrl(imageUrl)) {
                try {
                    logger.debug("Downloading image of " + lfmArtist);
                    logger.debug("Target URL : " + imageUrl);
                    // The target file is built only once a usable URL is known, so an artist
                    // without a picture leaves the cache untouched.
                    File outfile = new File(this.cacheDir, artist.getCacheFileName());
                    FileUtils.copyURLToFile(new URL(imageUrl), outfile);
                } catch (IOException e) {
                    logger.error(e);
                    throw new ArtistStrategyException(e);
                }
            }
        }
    }

    private boolean isPlaceholderUrl(String url) {
        return StringUtils.isBlank(url) || "http://userserve-ak.last.fm/serve/300x300/101641085.jpg".equals(url);
    }

}
