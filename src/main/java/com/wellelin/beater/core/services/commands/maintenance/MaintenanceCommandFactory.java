/*
 * Maps a maintenance action string to a command. Both known actions share the injected executor;
 * the cache action runs the CacheCleaner and the playlist action runs the PlaylistMaintainer.
 */
package com.wellelin.beater.core.services.commands.maintenance;

import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.services.commands.Command;
import com.wellelin.beater.core.workers.maintenance.CacheCleaner;
import com.wellelin.beater.core.workers.maintenance.PlaylistMaintainer;

import javax.inject.Inject;

/**
 * Create maintenance actions based on the provided action.
 */
public class MaintenanceCommandFactory {

    private final IExecutor executor;
    private final CacheCleaner cacheCleaner;
    private final PlaylistMaintainer playlistMaintainer;

    @Inject
    public MaintenanceCommandFactory(final IExecutor executor, final CacheCleaner cacheCleaner, final PlaylistMaintainer playlistMaintainer) {
        this.executor = executor;
        this.cacheCleaner = cacheCleaner;
        this.playlistMaintainer = playlistMaintainer;
    }
    
    /**
     * Any other action, including null, returns null, so callers must check the result before
     * executing it.
     */
    public Command create(final String action) {
        Command command = null;
        // Matching is exact and case-sensitive on the whole string.
        if ("com.wellelin.beater.utils.Consts.ACTION_MAINTAIN_CACHE".equals(action)) {
            command = new MaintenanceCommand(executor, cacheCleaner);
        } else if ("com.wellelin.beater.utils.Consts.ACTION_MAINTAIN_PLAYLISTS".equals(action)) {
            command = new MaintenanceCommand(executor, playlistMaintainer);
        }
        return command;
    }
}
