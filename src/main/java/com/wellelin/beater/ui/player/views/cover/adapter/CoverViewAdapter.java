/*
 * Supplies one ImageView page per track in the playing queue, loading the album cover on an IO
 * thread and showing it on the main thread, with a fallback drawable when no readable cached
 * picture exists. Pages whose album is found are tagged with the track id, the same tag
 * CoverView.resetTrackPage searches for, and kept in viewsByTag until destroyed. Because
 * getItemPosition always answers POSITION_NONE, each notifyDataSetChanged, such as the one in
 * reset, makes the pager rebuild every page.
 */
package com.wellelin.beater.ui.player.views.cover.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.wellelin.beater.core.cache.IPictureCache;
import com.wellelin.beater.core.dao.DAOFactory;
import com.wellelin.beater.core.dao.IAlbumDao;
import com.wellelin.beater.core.model.AlbumVO;
import com.wellelin.beater.core.model.TrackVO;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.utils.AnimationRemover;
import com.wellelin.beater.utils.IPlayingQueue;
import com.wellelin.beater.utils.Utilities;
import com.google.common.base.Optional;
import com.google.common.collect.Maps;

import java.io.File;
import java.util.Collection;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CoverViewAdapter extends PagerAdapter {

    private static final Logger logger = Logger.getLogger(CoverViewAdapter.class);
    private final IPictureCache                pictureCache;
    private       IPlayingQueue                playingQueue;
    private       Activity                     activity;
    private       int                          itemLayoutId;
    private IAlbumDao albumDao;

    /**
     * Track id to live page; filled only for pages whose album was found, emptied by destroyItem
     * and reset. A duplicate track id overwrites the earlier entry.
     */
    private Map<Long, View> viewsByTag = Maps.newHashMap();

    public CoverViewAdapter(Activity activity, int itemLayoutId,
            IPlayingQueue playingQueue, IPictureCache pictureCache) {
        this.playingQueue = playingQueue;
        this.activity = activity;
        this.itemLayoutId = itemLayoutId;
        this.pictureCache = pictureCache;
        albumDao = DAOFactory.getAlbumDao(activity);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        logger.debug("Destroy item for position : " + position);

        container.removeView((View) object);

        // Pages added without an album carry no tag, so this removes the null key, which HashMap
        // treats as a no-op when absent.
        viewsByTag.remove(((View) object).getTag());
    }

    @Override
    public int getCount() {
        return playingQueue.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final TrackVO trackVO = playingQueue.getTrackAt(position);
        logger.debug("Item instantiation for position : " + position + ", track : " + trackVO);
        LayoutInflater inflate = (LayoutInflater) activity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the page is attached to the container explicitly below.
        final ImageView view = (ImageView) inflate.inflate(itemLayoutId, null);

        // The album is looked up by the track's album id, not by the track id.
        AlbumVO albumVO = albumDao.findAlbum(trackVO.getAlbumId());

        // Without an album the page is added untagged and blank, so it is never in viewsByTag and
        // never found by tag.
        if (albumVO == null) {
            container.addView(view);
        } else {
            // subscribeOn decodes the picture off the main thread; observeOn makes showPicture, which
            // touches the view, run on the main thread.
            Observable.defer(() -> createPictureObservable(albumVO, view))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pictureCallback -> showPicture(view, position, pictureCallback));

            container.addView(view);
            // The tag doubles as the map key, so destroyItem can remove the same entry from the
            // page alone.
            view.setTag(trackVO.getId());
            viewsByTag.put((Long) view.getTag(), view);
        }

        return view;
    }

    private Observable<Optional> createPictureObservable(AlbumVO albumVO,
            ImageView view) {
        // Observable.just evaluates its argument at once; wrapping this call in defer is what
        // delays loadPicture until subscription, on the IO thread.
        return Observable.just(loadPicture(albumVO, view));
    }

    /**
     * Both branches fade in the page when it is current; an absent picture shows the music_folder
     * drawable instead.
     */
    private void showPicture(ImageView view, int position, Optional pictureCallback) {
        if (pictureCallback.isPresent()) {
            view.setImageBitmap((Bitmap) pictureCallback.get());
            fadeInIfCurrent(view, position);
        } else {
            view.setImageResource(R.drawable.music_folder);
            fadeInIfCurrent(view, position);
        }
    }

    /**
     * Only the page at the queue's current index fades in; an AnimationRemover built for the view
     * is registered as the animation's listener.
     */
    private void fadeInIfCurrent(ImageView view, int position) {
        if (playingQueue.getCurrentIndex() == position) {
            Animation animation = AnimationUtils.loadAnimation(activity,
                    android.R.anim.fade_in);
            // 1500 ms replaces the platform fade_in duration.
            animation.setDuration(1500);
            view.setAnimation(animation);
            AnimationRemover animationRemover = new AnimationRemover(view);
            animation.setAnimationListener(animationRemover);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * HashMap.values() is a live view, so this collection changes as pages are created and
     * destroyed.
     */
    public Collection<View> getViews() {
        return viewsByTag.values();
    }

    /**
     * Clearing the map before notifying, together with POSITION_NONE, drops every tracked page
     * before the pager rebuilds them.
     */
    public void reset() {
        viewsByTag.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * The view's width is passed for both size arguments; a null bitmap from Utilities.loadBitmap
     * becomes absent through fromNullable.
     */
    private Optional loadPicture(AlbumVO albumVO, View view) {
        Optional<String> artPath = pictureCache.findCachedPicture(albumVO);
        return hasValidPicture(artPath)
               ? Optional.fromNullable(
                Utilities.loadBitmap(Uri.parse(artPath.get()), view.getWidth(), view.getWidth()))
               : Optional.absent();
    }

    /**
     * A path counts only if present, not blank and naming an existing file; a cached path whose
     * file was deleted yields absent and the fallback drawable.
     */
    private boolean hasValidPicture(Optional<String> artPath) {
        return artPath.isPresent() && StringUtils.isNotBlank(artPath.get()) && new File(
                artPath.get()).exists();
    }
}
