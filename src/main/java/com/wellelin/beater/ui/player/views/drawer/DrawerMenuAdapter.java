/*
 * Supplies the rows of a drawer list from a list of DrawerMenuItem objects, with
 * DrawerMenuItemSeparator entries shown as a separate row type. getItemViewType puts each position
 * into type 0 or 1, so the list reuses a row only for another row of the same type. getView
 * inflates drawer_list_item when no row is passed in for reuse, then fills the icon and the label
 * from the item at that position.
 */
package com.wellelin.beater.ui.player.views.drawer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellelin.beater.paid.R;

import java.util.List;

public class DrawerMenuAdapter extends ArrayAdapter {

    private Context context;
    /**
     * The same list is passed to the superclass; the overrides below read it directly instead of
     * going through ArrayAdapter.
     */
    private List items;

    public DrawerMenuAdapter(Context context, int resourceId, List items) {
        super(context, resourceId, items);
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getMenuItem(position);
    }

    public DrawerMenuItem getMenuItem(int position) {
        // The cast needs every element to be a DrawerMenuItem or a subclass such as the separator;
        // any other element throws ClassCastException.
        return (DrawerMenuItem) items.get(position);
    }

    @Override
    public int getViewTypeCount() {
        // Must stay above every value getItemViewType can return, which is 0 for plain items and 1
        // for separators.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof DrawerMenuItemSeparator ? 1 : 0;
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so an entry's id changes when entries before it are added or
        // removed.
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DrawerMenuItem rowItem = (DrawerMenuItem) items.get(position);


        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.drawer_list_item, null);
        }

        if (rowItem instanceof DrawerMenuItemSeparator) {
            // Separator rows get the dark holo blue background.
            convertView.setBackgroundResource(android.R.color.holo_blue_dark);
            convertView.setClickable(false);
        }

        ImageView imgIcon = (ImageView) convertView.findViewById(R.id.drawer_item_icon);
        TextView txtTitle = (TextView) convertView.findViewById(R.id.drawer_item_label);

        // An icon id of 0 means no icon, and the image view is hidden.
        if (rowItem.getIconRes() > 0) {
            imgIcon.setImageResource(rowItem.getIconRes());
            imgIcon.setVisibility(View.VISIBLE);
        } else {
            imgIcon.setVisibility(View.GONE);
        }
        txtTitle.setText(rowItem.getLabel());

        return convertView;
    }
}
