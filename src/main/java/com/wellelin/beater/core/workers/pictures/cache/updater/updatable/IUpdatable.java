/*
 * Lets albums and artists share one update call: each implementation forwards its item to the
 * matching IImageUpdater method.
 */
package com.wellelin.beater.core.workers.pictures.cache.updater.updatable;

import com.wellelin.beater.core.workers.pictures.cache.updater.IImageUpdater;

public interface IUpdatable {
    void update(IImageUpdater updater);
}
