/*
 * Maintenance task on playlists, started through Runnable's run method.
 */
package com.wellelin.beater.core.workers.maintenance;

public interface PlaylistMaintainer extends Runnable {
}
