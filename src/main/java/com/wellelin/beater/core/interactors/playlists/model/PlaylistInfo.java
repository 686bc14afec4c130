package com.wellelin.beater.core.interactors.playlists.model;

/**
 * What the UI needs to know of a playlist: its name.
 */
public class PlaylistInfo {

    private final String name;

    public PlaylistInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
