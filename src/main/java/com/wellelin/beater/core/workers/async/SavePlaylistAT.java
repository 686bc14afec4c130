/*
 * Writes a named playlist's tracks in the background through replaceTracksInPlaylist, using the
 * collection passed as the first execute argument. On the UI thread it then shows an info message
 * with the name, runs the callback if one is set, and posts PlaylistCreation. As in
 * AddToPlaylistAT, there is no failure branch.
 */
package com.wellelin.beater.core.workers.async;

import android.app.Activity;
import android.content.res.Resources;
import android.os.AsyncTask;

import com.wellelin.beater.core.dao.DAOFactory;
import com.wellelin.beater.core.dao.IPlaylistDao;
import com.wellelin.beater.core.events.EventBus;
import com.wellelin.beater.core.events.PlaylistCreation;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.commons.AppMessenger;

import java.util.Collection;

public class SavePlaylistAT extends AsyncTask<Collection, Void, Void>
{
    private String playlistName;
    private Activity activity;
    private Runnable callback;
    private IPlaylistDao playlistDao;
    private EventBus eventBus;
    private AppMessenger messenger;

    public SavePlaylistAT(String playlistName, Activity activity, EventBus eventBus)
    {
        this.playlistName = playlistName;
        this.activity = activity;
        this.eventBus = eventBus;
        playlistDao = DAOFactory.newPlaylistDao(activity);
        messenger = new AppMessenger(activity);
    }

    @Override
    protected Void doInBackground(Collection... params)
    {
        // Only the first execute argument is used; any further collections are ignored.
        Collection songs = params[0];
        playlistDao.replaceTracksInPlaylist(playlistName, songs);
        return null;
    }

    @Override
    protected void onPostExecute(Void result)
    {
        showSuccess(result);
    }

    protected void showSuccess(Void result)
    {
        Resources resources = activity.getResources();
        String pattern = resources.getString(R.string.toast_playlist_save_success);
        // The same success pattern as for appending is used, formatted with the playlist name.
        String message = String.format(pattern, playlistName);
        messenger.showInfo(message);
        if (callback != null)
        {
            callback.run();
        }
        // This task posts PlaylistCreation, whereas appending tracks posts PlaylistUpdate.
        eventBus.post(new PlaylistCreation());
    }

}
