package com.wellelin.beater.ui.mediastore.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import com.wellelin.beater.core.model.ArtistVO;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.mediastore.views.adapters.highlight.Highlighter;
import com.wellelin.beater.ui.mediastore.views.adapters.highlight.IHighlightable;

import java.util.List;

@SuppressWarnings("rawtypes")
public class ArtistAdapter extends MediaStoreItemBaseAdapter implements IHighlightable
{
	private Context context;
	/**
	 * The same list given to super. getView reads entries from here directly rather than through
	 * getItem.
	 */
	private List items;
	private ItemFilter filter;

	private final Highlighter highlighter;

	public ArtistAdapter(Context context, int textViewResourceId, List objects, Highlighter highlighter)
	{
		super(context, textViewResourceId, objects);
		this.context = context;
		items = objects;
		this.highlighter = highlighter;
		this.filter = new ItemFilter(objects, this);
	}

	@Override
	public Filter getFilter()
	{
		return filter;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// assign the view we are converting to a local variable
		View v = convertView;

		// first check to see if the view is null. if so, we have to inflate it.
		if (v == null)
		{
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The parent is passed only for layout params. attachToRoot is false because the list
			// adds the row itself.
			v = inflater.inflate(R.layout.two_lines_simple_list_item, parent, false);
		}

		/*
		 * The variable position refers to the position of the current object in the list.
		 */

		ArtistVO artist = (ArtistVO) items.get(position);

		// A null entry leaves the view's text as it was.
		if (artist != null)
		{
			String artistTitle = artist.getName();

			// Set up first line data
			TextView line_one = (TextView) v.findViewById(R.id.line_one);
			// Marks the current query inside the artist name.
			CharSequence highlight = highlighter.highlight(artistTitle);
			line_one.setText(highlight);

			// Set up second line left data
			int albumCount = artist.getAlbumCount();
			// albumCount is passed twice: once to pick the plural form and once as the format
			// argument. Example: 1 selects the singular form, 3 the plural form showing "3".
			String numberOfAlbums = context.getResources().getQuantityString(R.plurals.numberOfAlbums, albumCount, albumCount);
			TextView line_two_left = (TextView) v.findViewById(R.id.line_two_left);
			line_two_left.setText(numberOfAlbums);
		}

		return v;
	}

	@Override
	public void setHighlightText(String text)
	{
		highlighter.setQuery(text);
	}

}
