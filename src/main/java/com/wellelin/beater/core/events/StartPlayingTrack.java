/*
 * Event carrying one TrackVO, fixed at construction and exposed read-only through getTrack.
 */
package com.wellelin.beater.core.events;

import com.wellelin.beater.core.model.TrackVO;

public class StartPlayingTrack implements IEvent {

	private final TrackVO track;

	public StartPlayingTrack(TrackVO track) {
		this.track = track;
	}

	public TrackVO getTrack() {
		return track;
	}
}
