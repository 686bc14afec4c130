/*
 * Assembles the RemoteViews for a home-screen player widget from the current playback state.
 * Callers set state through chained setters (context, track, shuffle flag, playing mode) and then
 * call build. A subclass implements build by calling createRemoteViews with its own layout id and
 * wrapping the result in an IWidgetView. createRemoteViews binds each control to a PendingIntent
 * from WidgetIntentBuilder, picks the shuffle and repeat icons from the stored state, and fills in
 * the title and album art from the track. The context must be set before build, because both the
 * intent builder and the RemoteViews package name read it.
 */
package com.wellelin.beater.ui.widget;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import com.wellelin.beater.core.cache.IPictureCache;
import com.wellelin.beater.core.dao.IAlbumDao;
import com.wellelin.beater.core.model.TrackVO;
import com.wellelin.beater.core.services.utils.WidgetIntentBuilder;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.utils.Consts;
import com.google.common.base.Optional;

public abstract class BaseWidgetViewBuilder {
    protected IAlbumDao albumDao;
    protected IPictureCache pictureCache;
    /**
     * Track shown in the widget; when null, the title is left as the layout has it and the art
     * shows the folder drawable.
     */
    protected TrackVO track;
    protected boolean shuffleEnabled;
    protected Consts.PlayingMode playingMode;

    public BaseWidgetViewBuilder(IAlbumDao albumDao, IPictureCache pictureCache) {
        this.albumDao = albumDao;
        this.pictureCache = pictureCache;
    }

    /**
     * Read by createRemoteViews, so setContext has to run before build.
     */
    protected Context context;

    /**
     * Each setter returns this so calls can chain; build never resets these fields, so a reused
     * builder keeps earlier values until they are set again.
     */
    public BaseWidgetViewBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public BaseWidgetViewBuilder setTrack(TrackVO track) {
        this.track = track;
        return this;
    }

    public BaseWidgetViewBuilder setShuffle(boolean shuffleEnabled) {
        this.shuffleEnabled = shuffleEnabled;
        return this;
    }

    public BaseWidgetViewBuilder setPlayingMode(Consts.PlayingMode playingMode) {
        this.playingMode = playingMode;
        return this;
    }

    public abstract IWidgetView build();

    /**
     * Layout that createRemoteViews inflates; the view ids it binds are looked up in this layout.
     */
    protected abstract int getLayoutId();

    protected RemoteViews createRemoteViews() {
        WidgetIntentBuilder builder = new WidgetIntentBuilder().withContext(context);

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), getLayoutId());
        remoteViews.setOnClickPendingIntent(R.id.widgetPlayButton, builder.getPlayIntent());
        remoteViews.setOnClickPendingIntent(R.id.widgetPauseButton, builder.getPauseIntent());
        remoteViews.setOnClickPendingIntent(R.id.widgetNextButton, builder.getNextIntent());
        remoteViews.setOnClickPendingIntent(R.id.widgetPreviousButton, builder.getPreviousIntent());
        remoteViews.setOnClickPendingIntent(R.id.widgetAlbumArt, builder.getOpenPlayerIntent());
        remoteViews.setOnClickPendingIntent(R.id.widgetCurrentTrack, builder.getOpenPlayerIntent());
        remoteViews.setOnClickPendingIntent(R.id.widgetRepeatModeButton, builder.getRepeatModeIntent());
        // The button sends the opposite of the current state: when shuffle is enabled a tap sends
        // the disable intent, otherwise the enable intent.
        remoteViews.setOnClickPendingIntent(R.id.widgetShuffleModeButton, chooseShuffleIntent(builder, shuffleEnabled));

        remoteViews.setImageViewResource(R.id.widgetShuffleModeButton, getShuffleIcon(shuffleEnabled));

        remoteViews.setOnClickPendingIntent(R.id.widgetRepeatModeButton, builder.getRepeatModeIntent());
        remoteViews.setImageViewResource(R.id.widgetRepeatModeButton, getRepeatIcon(playingMode));

        if (track != null) {
            remoteViews.setTextViewText(R.id.widgetCurrentTrack, track.getTitle());

            // Art is looked up by track.getAlbumId(). An absent cached path falls back to the
            // folder drawable.
            Optional<String> trackArt = pictureCache.findCachedPicture(albumDao.findAlbum(track.getAlbumId()));
            if (trackArt.isPresent()) {
                // BitmapFactory.decodeFile decodes the cached file at full size and returns null
                // if the file cannot be decoded.
                remoteViews.setImageViewBitmap(R.id.widgetAlbumArt, BitmapFactory.decodeFile(trackArt.get()));
            } else {
                remoteViews.setImageViewResource(R.id.widgetAlbumArt, R.drawable.music_folder);
            }
        } else {
            remoteViews.setImageViewResource(R.id.widgetAlbumArt, R.drawable.music_folder);
        }

        return remoteViews;
    }

    /**
     * Example: REPEAT_ONE gives btn_repeat_one, REPEAT_ALL gives btn_repeat_all, and NORMAL_OFF or
     * a null mode gives btn_repeat; equals is called on the constant, so a null mode does not
     * throw.
     */
    private int getRepeatIcon(Consts.PlayingMode playingMode) {
        return Consts.PlayingMode.REPEAT_ONE.equals(playingMode) ?
                R.drawable.btn_repeat_one : Consts.PlayingMode.REPEAT_ALL.equals(playingMode) ?
                R.drawable.btn_repeat_all : R.drawable.btn_repeat;
    }

    private PendingIntent chooseShuffleIntent(WidgetIntentBuilder builder, boolean shuffleEnabled) {
        return shuffleEnabled ? builder.getDisableShuffleIntent() : builder.getEnableShuffleIntent();
    }


    private int getShuffleIcon(boolean shuffleEnabled) {
        return shuffleEnabled ? R.drawable.btn_shuffle_enable : R.drawable.btn_shuffle;
    }

}
