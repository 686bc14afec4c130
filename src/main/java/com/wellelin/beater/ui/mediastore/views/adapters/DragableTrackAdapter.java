/*
 * Track list adapter for playlists that can be reordered by dragging. It registers itself with the
 * DragAndDropListener when built. For each row it shows the drag handle and lets the listener
 * prepare the row. It forwards DNDListView drag events to the listener after turning list
 * positions into adapter positions.
 */
package com.wellelin.beater.ui.mediastore.views.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.wellelin.beater.ui.commons.dnd.DNDListView;
import com.wellelin.beater.ui.commons.dnd.DNDListView$DNDListener;
import com.wellelin.beater.ui.mediastore.presenters.listeners.details.DragAndDropListener;
import com.wellelin.beater.ui.mediastore.views.adapters.utils.TrackViewHolder;

public class DragableTrackAdapter extends SimpleTrackAdapter implements DNDListView$DNDListener
{
	private final DragAndDropListener dragAndDropListener;

	public DragableTrackAdapter(Context context, DragAndDropListener dragAndDropListener)
	{
		super(context);

		this.dragAndDropListener = dragAndDropListener;
		// The listener must be non-null; it receives this adapter as the last step of
		// construction.
		dragAndDropListener.setAdapter(this);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = super.getView(position, convertView, parent);

		// Relies on SimpleTrackAdapter's getView having stored a TrackViewHolder in the view tag.
		TrackViewHolder viewHolder = (TrackViewHolder) view.getTag();
		viewHolder.showHandler();

		dragAndDropListener.prepareItemView(view, position);

		return view;
	}

	@Override
	public int getDragHandle()
	{
		return dragAndDropListener.getDragHandle();
	}

	@Override
	public void onDragStarted(DNDListView l, View v, int position, long id)
	{
		// List positions include the header views
		int headerViewsCount = l.getHeaderViewsCount();
		// Example: with one header view, list position 3 reaches the listener as adapter position
		// 2.
		dragAndDropListener.onDragStarted(l, v, position - headerViewsCount, id);
	}

	@Override
	public void onItemDropped(DNDListView l, View v, int oldPosition, int newPosition, long id)
	{
		// List positions include the header views
		int headerViewsCount = l.getHeaderViewsCount();
		dragAndDropListener.onItemDropped(l, v, oldPosition - headerViewsCount, newPosition - headerViewsCount, id);

	}

	@Override
	public void onItemMoved(DNDListView l, View v, int oldPosition, int newPosition, long id)
	{
		// List positions include the header views
		int headerViewsCount = l.getHeaderViewsCount();
		dragAndDropListener.onItemMoved(l, v, oldPosition - headerViewsCount, newPosition - headerViewsCount, id);
	}
}
