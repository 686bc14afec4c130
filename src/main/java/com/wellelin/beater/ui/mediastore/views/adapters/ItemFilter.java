package com.wellelin.beater.ui.mediastore.views.adapters;

import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * Utilisé pour le filtrage des résultats de recherche
 */
public class ItemFilter extends Filter {


    /**
     * Debug output of each applied filter string goes through this logger.
     */
    public static final Logger logger = Logger.getLogger(ItemFilter.class);

    private List items;
    private ArrayAdapter adapter;
    private ReentrantLock lock = new ReentrantLock();


    public ItemFilter(List items, ArrayAdapter adapter) {
        this.items = items;
        this.adapter = adapter;
    }

    /**
     * Runs on the filter's worker thread. A blank or whitespace-only constraint returns the full
     * item list unchanged.
     */
    @Override
    protected FilterResults performFiltering(final CharSequence constraint) {
        String filterString = constraint.toString().toLowerCase(Locale.getDefault());

        logger.debug(String.format("Apply filter for %s", filterString));

        final FilterResults filterResults = new FilterResults();
        // Defaults to every item, so clearing the search text restores the whole list. It is a
        // copy, since items may be the adapter's own list, which publishResults clears.
        filterResults.values = new ArrayList(items);
        filterResults.count = items.size();

        try {
            // The lock guards the items field, which publishResults replaces on the UI thread.
            lock.lock();
            if (StringUtils.isNotBlank(filterString)) {
                // Filter a copy so the source list keeps every item for later, wider queries.
                final List list = new ArrayList(items);
                CollectionUtils.filter(list, input -> matchesFilter(filterString, input));
                filterResults.values = list;
                filterResults.count = list.size();
            }
        } finally {
            lock.unlock();
        }

        return filterResults;
    }

    /**
     * Case-insensitive substring match. For example, "bea" matches "Beat It". An element that is
     * not a Filterable throws ClassCastException.
     */
    static boolean matchesFilter(String filter, Object element) {
        return ((Filterable) element).getFilterText().toLowerCase(Locale.getDefault()).contains(filter);
    }

    @Override
    protected void publishResults(final CharSequence constraint, final FilterResults results) {
        try {
            lock.lock();
            // Now we have to inform the adapter about the new list filtered
            items = Lists.newArrayList(items);
            adapter.clear();
            adapter.notifyDataSetInvalidated();
            adapter.addAll((Collection) results.values);
            adapter.notifyDataSetChanged();
        } finally {
            lock.unlock();
        }

    }


}
