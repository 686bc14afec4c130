/*
 * Contract for picture updaters: single album or artist updates, batch submission of updatables to
 * an executor, and a queue for submitted task handles. ImageUpdater and LocalImageUpdater
 * implement it.
 */
package com.wellelin.beater.core.workers.pictures.cache.updater;

import com.wellelin.beater.core.model.AlbumVO;
import com.wellelin.beater.core.model.ArtistVO;
import com.wellelin.beater.core.workers.pictures.cache.updater.updatable.IUpdatable;

import java.util.Collection;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;

public interface IImageUpdater {

    void updateAlbum(AlbumVO vo);

    void updateArtist(ArtistVO vo);

    void updateAll(Collection<? extends IUpdatable> updatables, ExecutorService executor);

    void setQueue(BlockingQueue queue);
}
