/*
 * Kinds of picture a PictureHolder reports; each selects its cache directory.
 */
package com.wellelin.beater.core.model;

public enum PictureCategory {
    ALBUM, ARTIST, MISC
}
