/*
 * Read-only track list adapter that binds each TrackVO's artist, escaped title and formatted
 * duration into a dndlist_track_item row through a TrackViewHolder cached in the row's tag, with
 * the drag handle hidden.
 */
package com.wellelin.beater.ui.mediastore.views.adapters;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import butterknife.ButterKnife;

import com.wellelin.beater.core.model.TrackVO;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.mediastore.views.adapters.utils.TrackViewHolder;
import com.wellelin.beater.utils.Utilities;

public class SimpleTrackAdapter extends ArrayAdapter {
	protected final Context context;

	public SimpleTrackAdapter(Context context) {
		// Starts with an empty item list; callers fill it through the ArrayAdapter add methods.
		super(context, R.layout.dndlist_track_item);
		this.context = context;
	}

	public View getView(int position, View rowView, ViewGroup parent) {
		View view = rowView;

		if (view == null) {
			LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = vi.inflate(R.layout.dndlist_track_item, null);
		}

		TrackVO track = (TrackVO) getItem(position);

		if (track != null) {
			// Extraction du tag du layout courant
			TrackViewHolder holder = (TrackViewHolder) view.getTag();

			// A freshly inflated row has no tag, so its views are bound once and the holder is
			// stored for later reuse.
			if (holder == null) {
				holder = new TrackViewHolder();

				ButterKnife.bind(holder, view);
				view.setTag(holder);
			}

			holder.setArtist(track.getArtist());
			// Titles are escaped before HTML parsing, so any markup in a title is shown as plain text.
			holder.setTitle(Html.fromHtml(TextUtils.htmlEncode(track.getTitle())));
			holder.setDuration(Utilities.formatDuration(track.getDuration()));
			// The row layout includes a drag handle, which is hidden here for every bound track.
			holder.hideHandler();
		}

		return view;
	}
}
