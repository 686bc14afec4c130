package com.wellelin.beater.core.interactors.player.model;

import com.wellelin.beater.core.model.TrackVO;

import org.apache.commons.lang3.StringUtils;

public class TrackInfos {
    /**
     * Placeholder with id -1, empty strings, position -1 and favorite false. The field is not
     * final, so reassigning it changes it for every user.
     */
    public static TrackInfos EMPTY = new TrackInfos(new TrackVO(-1L,"", "", "", "", 0L), -1, false);

    private final TrackVO track;
    private final int position;
    private final boolean favorite;

    public TrackInfos(TrackVO track, int position, boolean favorite) {
        this.track = track;
        this.position = position;
        this.favorite = favorite;
    }

    public TrackVO getTrack() {
        return track;
    }

    public int getPosition() {
        return position;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public Long getDuration(){
        return track.getDuration();

    }


    public String getTitle(){
        return track.getTitle();
    }

    public String getDisplayArtist(){
        // Empty only when both album and artist are blank, otherwise getDisplayName. The track
        // must be non-null here, unlike in getAlbum and getArtist.
        return StringUtils.isBlank(track.getAlbum()) && StringUtils.isBlank(track.getArtist())?  "" : track.getDisplayName();
    }

    public Long getAlbumId() {
        return track.getAlbumId();
    }

    public String getAlbum(){
        return track != null? track.getAlbum() : "";
    }
    public String getArtist(){
        return track != null? track.getArtist() : "";
    }

}
