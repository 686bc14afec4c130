/*
 * Deletes a list of playlists in the background and reports the outcome. The caller passes the
 * list as the first execute argument. deletePlaylists stores the list, asks the DAO to delete it,
 * and turns the returned count into a flag. showResult runs on the UI thread and either shows an
 * info message and posts PlaylistUpdate, or shows an error and posts nothing.
 */
package com.wellelin.beater.core.workers.async;

import android.app.Activity;
import android.os.AsyncTask;

import com.wellelin.beater.core.dao.DAOFactory;
import com.wellelin.beater.core.dao.IPlaylistDao;
import com.wellelin.beater.core.events.EventBus;
import com.wellelin.beater.core.events.PlaylistUpdate;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.commons.AppMessenger;

import java.util.List;

/**
 * Success means deletePlaylists returned 0 for the given playlists.
 */
public class DeletePlaylistTask extends AsyncTask<List, Void, Boolean>
{
    private List playlists;
    private Activity activity;
    private IPlaylistDao playlistDao;
    private EventBus eventBus;
    private AppMessenger messenger;

    public DeletePlaylistTask(Activity activity, EventBus eventBus)
    {
        this.activity = activity;
        this.eventBus = eventBus;
        playlistDao = DAOFactory.newPlaylistDao(activity);
        messenger = new AppMessenger(activity);
    }

    @Override
    protected Boolean doInBackground(List... params)
    {
        return deletePlaylists(params);
    }

    @Override
    protected void onPostExecute(Boolean success)
    {
        showResult(success);
    }

    protected Boolean deletePlaylists(List[] params)
    {
        // The list is kept in a field, although only this method reads it.
        playlists = params[0];
        // Any nonzero return counts as failure; for example, a return of 2 gives false.
        int notDeleted = playlistDao.deletePlaylists(playlists);
        if (notDeleted == 0)
        {
            return true;
        }
        return false;
    }

    protected void showResult(Boolean success)
    {
        // PlaylistUpdate is posted only on success, so no event is sent after a failed delete.
        if (success)
        {
            messenger.showInfo(R.string.toast_playlist_delete_success);
            eventBus.post(new PlaylistUpdate());
        }
        else
        {
            messenger.showError(R.string.toast_playlist_delete_failure);
        }
    }
}
