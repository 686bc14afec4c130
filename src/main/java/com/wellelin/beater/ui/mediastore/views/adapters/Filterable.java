/*
 * Contract for list items that supply the text ItemFilter matches a search against.
 */
package com.wellelin.beater.ui.mediastore.views.adapters;

public interface Filterable {

    String getFilterText();

}
