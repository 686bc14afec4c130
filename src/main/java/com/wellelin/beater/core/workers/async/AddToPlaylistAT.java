/*
 * Appends songs to an existing playlist off the main thread, then reports the result. The caller
 * passes the song collection as the first execute argument, and doInBackground hands it to the
 * playlist DAO together with the playlist's name. onPostExecute runs on the UI thread, shows an
 * info message naming the playlist, and posts PlaylistUpdate on the event bus. There is no failure
 * branch, so the message is shown whenever doInBackground returns.
 */
package com.wellelin.beater.core.workers.async;

import android.app.Activity;
import android.content.res.Resources;
import android.os.AsyncTask;

import com.wellelin.beater.core.dao.DAOFactory;
import com.wellelin.beater.core.dao.IPlaylistDao;
import com.wellelin.beater.core.events.EventBus;
import com.wellelin.beater.core.events.PlaylistUpdate;
import com.wellelin.beater.core.model.Playlist;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.commons.AppMessenger;

import java.util.Collection;

public class AddToPlaylistAT extends AsyncTask<Collection, Void, Void>
{
    private Playlist playlist;
    private Activity activity;
    private IPlaylistDao playlistDao;
    private EventBus eventBus;
    private AppMessenger messenger;

    public AddToPlaylistAT(Playlist playlist, Activity activity, EventBus eventBus)
    {
        this.playlist = playlist;
        this.activity = activity;
        this.eventBus = eventBus;
        playlistDao = DAOFactory.newPlaylistDao(activity);
        messenger = new AppMessenger(activity);
    }

    @Override
    protected Void doInBackground(Collection... params)
    {
        // Only the first argument is read; calling execute with no arguments would throw
        // ArrayIndexOutOfBoundsException here.
        Collection songs = params[0];
        playlistDao.addTracksToPlaylist(playlist.getName(), songs);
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
        // The format pattern takes the playlist name as its single argument.
        String message = String.format(pattern, playlist.getName());
        messenger.showInfo(message);
        // The event is posted after the message is shown, so listeners refresh once the write has
        // finished.
        eventBus.post(new PlaylistUpdate());
    }
}
