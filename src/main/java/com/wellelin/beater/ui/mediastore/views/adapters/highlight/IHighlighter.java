/*
 * Keeps a search query and renders text with its matches highlighted.
 */
package com.wellelin.beater.ui.mediastore.views.adapters.highlight;

import android.text.Spanned;

public interface IHighlighter {

    void setQuery(String query);

    Spanned highlight(String text);
}
