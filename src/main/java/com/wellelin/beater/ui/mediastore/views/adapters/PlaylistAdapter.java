/*
 * Adapter that shows each Playlist's name in a row inflated from the layout resource given at
 * construction, reusing recycled rows, and clears the activated state of the row holding the
 * favorites playlist.
 */
package com.wellelin.beater.ui.mediastore.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellelin.beater.core.model.Playlist;
import com.wellelin.beater.paid.R;

import java.util.List;

public class PlaylistAdapter extends MediaStoreItemBaseAdapter {

	private int layoutResId;
	private Context context;

	public PlaylistAdapter(Context context, int layoutResId, List items) {
		super(context, layoutResId, items);
		this.context = context;
		this.layoutResId = layoutResId;
	}

	public View getView(int position, View rowView, ViewGroup parent) {
		View view = rowView;

		// Inflate only when the list hands over no recycled row.
		if (view == null) {
			LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = vi.inflate(layoutResId, null);
		}

		// Récupération de la playlist courante
		Playlist playlist = (Playlist) getItem(position);

		if (playlist != null) {
			TextView displayName = (TextView) view.findViewById(R.id.playlist_name);
			displayName.setText(playlist.getName());
		}

		// The favorites playlist is recognised by comparing its name with the localized favorites
		// string resource.
		if (context.getString(R.string.playlist_favorites).equals(playlist.getName())) {
			view.setActivated(false);
		}

		return view;
	}

}
