/*
 * Unchecked wrapper that carries an IOException from AlbumStrategy as its cause.
 */
package com.wellelin.beater.core.workers.pictures.cache.updater.strategy;

import java.io.IOException;

class AlbumStrategyException extends RuntimeException {
    public AlbumStrategyException(IOException cause) {
        super(cause);
    }
}
