package com.wellelin.beater.core.dao;

import android.database.Cursor;

import com.wellelin.beater.core.model.TrackVO;

import org.apache.commons.lang3.StringUtils;

/**
 * Builds value objects from cursor rows.
 */
public class EntityBuilder {

    /**
     * Columns: id, title, artist, album, data, duration, album id. Null text columns become empty
     * strings.
     */
    public static TrackVO buildTrack(Cursor cursor) {
        return new TrackVO(cursor.getLong(0), StringUtils.defaultString(cursor.getString(1)),
            StringUtils.defaultString(cursor.getString(2)), StringUtils.defaultString(cursor.getString(3)),
            StringUtils.defaultString(cursor.getString(4)), cursor.getLong(5), cursor.getLong(6));
    }
}
