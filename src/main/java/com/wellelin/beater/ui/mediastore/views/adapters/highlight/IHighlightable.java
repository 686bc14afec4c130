/*
 * Contract for adapters that accept a search term to highlight.
 */
package com.wellelin.beater.ui.mediastore.views.adapters.highlight;

public interface IHighlightable {

    void setHighlightText(String text);
}
