/*
 * Track list adapter that binds TrackVO rows with a highlighted title, artist, duration and a drag
 * handle, and supports search filtering and drag-and-drop reordering. Filtering runs through an
 * ItemFilter built over the same list passed to the ArrayAdapter, and ItemFilter refills this
 * adapter with the matches. Drag-and-drop callbacks and the final preparation of each row are
 * delegated to a DefaultDNDListener built around this adapter, while the Highlighter holds the
 * query used to mark titles.
 */
package com.wellelin.beater.ui.mediastore.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import butterknife.ButterKnife;

import com.wellelin.beater.core.model.TrackVO;
import com.wellelin.beater.ui.commons.dnd.DNDListView;
import com.wellelin.beater.ui.commons.dnd.DNDListView$DNDListener;
import com.wellelin.beater.ui.commons.dnd.DefaultDNDListener;
import com.wellelin.beater.ui.mediastore.views.adapters.highlight.Highlighter;
import com.wellelin.beater.ui.mediastore.views.adapters.highlight.IHighlightable;
import com.wellelin.beater.ui.mediastore.views.adapters.utils.TrackViewHolder;
import com.wellelin.beater.ui.mediastore.views.listeners.TrackSelectionListener;
import com.wellelin.beater.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

public class TrackAdapter extends MediaStoreItemBaseAdapter implements android.widget.Filterable, DNDListView$DNDListener, IHighlightable {

	/**
	 * Controls handle visibility in getView: ENABLE and FORCED_UNLOCK show the handle, FORCED_LOCK
	 * hides it.
	 */
	enum DragMode {
		ENABLE,
		FORCED_LOCK,
		FORCED_UNLOCK
	}

	protected TrackSelectionListener trackSelectionListener;

	private DefaultDNDListener dndListener;
	private Context context;
	private int layoutResId;
	private ItemFilter filter;
	private final Highlighter highlighter;

	private DragMode dragMode = DragMode.ENABLE;
	/**
	 * When false, rows that have a handle hide it and skip the dragMode check entirely.
	 */
	private boolean allowDrag;
	/**
	 * The same list object handed to the superclass and to the filter.
	 */
	protected List tracks;

	public TrackAdapter(Context context, int resource, List input, boolean allowDrag, Highlighter highlighter) {
		super(context, resource, input);
		this.context = context;
		this.tracks = input;
		this.layoutResId = resource;
		this.highlighter = highlighter;
		this.filter = new ItemFilter(tracks, this);
		this.dndListener = new DefaultDNDListener(this);
		this.allowDrag = allowDrag;
	}

	public List getTracks(){
		// Returns a copy, so callers cannot change the list the adapter and filter share.
		return new ArrayList(tracks);
	}

	@Override
	public Filter getFilter() {
		return filter;
	}

	@Override
	public int getDragHandle() {
		return dndListener.getDragHandle();
	}

    /**
     * Critique en terme de performances, attention
     */
	@Override
	public View getView(int position, View rowView, ViewGroup parent) {
		View view = rowView;

		if (view == null) {
			LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Passing the parent with attachToRoot false applies its layout params without adding
			// the row to it.
			view = vi.inflate(layoutResId, parent, false);
		}

        /**
		 * Récupération de la track à la position demandée et ensuite on recherche
		 * les bonnes ressources pour ensuite les affecter avec les informations de la nouvelle track
         */
        if (position >= getCount()) {
			// Positions past the item count skip getItem, which would be out of range, and only go
			// through the drag-and-drop preparation.
			return dndListener.prepareItemView(view, position);
		}

		TrackVO track = (TrackVO) getItem(position);
		if (track != null) {
			// Extraction du tag du layout courant
			TrackViewHolder holder = (TrackViewHolder) view.getTag();

			if (holder == null) {
				holder = new TrackViewHolder();

				ButterKnife.bind(holder, view);
				view.setTag(holder);
			}

			// Uses the query last given to setHighlightText.
			holder.setTitle(highlighter.highlight(track.getTitle()));
			holder.setArtist(track.getArtist());
			holder.setDuration(Utilities.formatDuration(track.getDuration()));

			// Returning here keeps dragMode from showing the handle again.
			if(!allowDrag && holder.isHandlerPresent()){
				holder.hideHandler();
				return dndListener.prepareItemView(view, position);
			}

			if (dragMode.equals(DragMode.ENABLE)) {
				holder.showHandler();
			}

			if (dragMode.equals(DragMode.FORCED_LOCK)) {
				holder.hideHandler();
			}

			if (dragMode.equals(DragMode.FORCED_UNLOCK)) {
				holder.showHandler();
			}

		}

		// Every row that reaches this point, including one whose item is null, passes through the
		// drag-and-drop listener before being returned.
		return dndListener.prepareItemView(view, position);
	}


	@Override
	public void onDragStarted(DNDListView listView, View draggedView, int draggedPosition, long draggedOldId) {

		dndListener.onDragStarted(listView, draggedView, draggedPosition, draggedOldId);
	}

	@Override
	public void onItemDropped(DNDListView listView, View itemView, final int oldPosition, final int newPosition, long draggedNewId) {
		dndListener.onItemDropped(listView, itemView, oldPosition, newPosition, draggedNewId);
	}


	@Override
	public void onItemMoved(DNDListView listView, View itemView, final int oldPosition, final int newPosition, long draggedNewId) {
		dndListener.onItemMoved(listView, itemView, oldPosition, newPosition, draggedNewId);
	}

	public void setTrackSelectionListener(TrackSelectionListener trackSelectionListener){
		this.trackSelectionListener = trackSelectionListener;
	}

	@Override
	public void setHighlightText(String text) {
		// Only stores the query; rows pick it up the next time getView binds them.
		highlighter.setQuery(text);
	}
}
