/*
 * Unchecked wrapper that carries an IOException from ArtistStrategy as its cause.
 */
package com.wellelin.beater.core.workers.pictures.cache.updater.strategy;

import java.io.IOException;

class ArtistStrategyException extends RuntimeException {
    public ArtistStrategyException(IOException cause) {
        super(cause);
    }
}
