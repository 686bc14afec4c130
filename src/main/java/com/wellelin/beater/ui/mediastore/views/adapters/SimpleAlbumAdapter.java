/*
 * Adapter that binds AlbumVO items to album rows showing title, track count and a thumbnail loaded
 * asynchronously through GetAlbumPicture. Each row keeps an AlbumListViewHolder in its tag, and
 * holderAlbums records which album a holder currently displays, so a load callback only updates
 * the holder if it still shows the same album. Rows fade in each time they are bound.
 */
package com.wellelin.beater.ui.mediastore.views.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;

import java.util.Map;
import java.util.WeakHashMap;

import butterknife.ButterKnife;

import com.wellelin.beater.core.interactors.pictures.GetAlbumPicture;
import com.wellelin.beater.core.interactors.player.model.AlbumInfos;
import com.wellelin.beater.core.model.AlbumVO;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.mediastore.views.adapters.utils.AlbumListViewHolder;

public class SimpleAlbumAdapter extends ArrayAdapter {
	private final Context context;
	private final LayoutInflater inflater;

	private final GetAlbumPicture pictureLoader;

	// Album currently shown by each row holder, so a late picture load for an earlier album is ignored.
	private final Map<AlbumListViewHolder, AlbumVO> holderAlbums = new WeakHashMap<AlbumListViewHolder, AlbumVO>();

	public SimpleAlbumAdapter(Context context, GetAlbumPicture pictureLoader){
		// Starts with no items; the list is filled later through the ArrayAdapter add methods.
		super(context, R.layout.list_album_item);

		this.context = context;
		this.pictureLoader = pictureLoader;

		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public View getView(int position, View rowView, ViewGroup parent){
		View itemView = rowView == null ? inflater.inflate(R.layout.list_album_item, null) : rowView;

		final AlbumVO album = (AlbumVO) getItem(position);
		if(album != null) {
			AlbumListViewHolder holder = (AlbumListViewHolder) itemView.getTag();

			if(holder == null) {
				holder = new AlbumListViewHolder();

				ButterKnife.bind(holder, itemView);
				itemView.setTag(holder);
			}

			final AlbumListViewHolder holderFinal = holder;
			holderAlbums.put(holder, album);
			// Clears any picture left from the album a recycled row showed before, until the new
			// load reports back.
			holder.setAlbumThumbnail((Bitmap) null);
			holder.setAlbumTitle(album.getTitle());
			holder.setTrackCount(getTracksText(album));

			pictureLoader.loadAlbumPicture(new AlbumInfos(album), holder.getThumbnailHeight(), new GetAlbumPicture.BitmapCallback() {
				@Override
				public void onBitmapLoaded(final Bitmap bitmap) {
					// Reference comparison: if the holder was rebound to another album since this
					// request, the result is dropped.
					if(holderAlbums.get(holderFinal) != album) return;
					holderFinal.setAlbumThumbnail(bitmap);
				}

				@Override
				public void onBitmapUnavailable() {
					if(holderAlbums.get(holderFinal) != album) return;
					holderFinal.setAlbumThumbnail(R.drawable.music_folder);
				}
			});
		}

		final Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
		itemView.setAnimation(animation);

		return itemView;
	}

	private String getTracksText(final AlbumVO album){
		int numberOfTracks = album.getTrackCount();

		// The count both selects the plural form and fills the format argument, so a count of 1
		// can get singular wording while 12 gets plural wording.
		return context.getResources().getQuantityString(R.plurals.numberOfTracks, numberOfTracks, numberOfTracks);
	}
}
