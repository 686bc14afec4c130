/*
 * Maps a list position to the adapter index of its item.
 */
package com.wellelin.beater.ui.mediastore.views.listeners;

public interface IIndexConverter {
    public int convertIndex(int position);
}
