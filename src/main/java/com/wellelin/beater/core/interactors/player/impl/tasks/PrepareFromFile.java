/*
 * Fills the playing queue with every track the DAO lists for the folder that holds the given file,
 * then positions the queue on that file's own track. The track is looked up by its absolute path
 * and then found in the folder list by equal paths. run logs a lookup failure and rethrows it
 * unchecked.
 */
package com.wellelin.beater.core.interactors.player.impl.tasks;

import com.wellelin.beater.core.dao.ITrackDao;
import com.wellelin.beater.core.dao.exceptions.TrackNotFoundException;
import com.wellelin.beater.core.dao.exceptions.TrackNotFoundFromPathException;
import com.wellelin.beater.core.model.TrackVO;
import com.wellelin.beater.utils.IPlayingQueue;
import com.google.common.base.Objects;
import com.google.common.collect.Iterables;

import java.io.File;
import java.util.List;

import org.apache.log4j.Logger;

public class PrepareFromFile implements Runnable {

	private static final Logger logger = Logger.getLogger(PrepareFromFile.class);
	private final IPlayingQueue playingQueue;
	private final ITrackDao trackDao;
	private final File file;

	public PrepareFromFile(IPlayingQueue playingQueue, ITrackDao trackDao, File file) {
		this.playingQueue = playingQueue;
		this.trackDao = trackDao;
		this.file = file;
	}

	@Override
	public void run() {
		try {
			prepare();
		} catch (TrackNotFoundException e) {
			logger.error(e);
			throw new RuntimeException(e);
		}
	}

	private void prepare() throws TrackNotFoundFromPathException {
		List<TrackVO> tracks;
		TrackVO currentTrack = trackDao.getTrackByPath(file.getAbsolutePath());
		File folder = file.getParentFile();
		tracks = trackDao.getTracksInFolder(folder.getAbsolutePath());
		prepareQueue(currentTrack, tracks);
	}

	private void prepareQueue(final TrackVO currentTrack, List<TrackVO> tracks) {
		playingQueue.clear();
		playingQueue.addTracks(tracks);
		// indexOf gives -1 when no folder track has the current track's path, and that -1 is
		// passed on as it is to getShufflePosition or jumpTo.
		int position = Iterables.indexOf(tracks, track -> isSameTrack(currentTrack, track));
		if (playingQueue.isShuffled()) {
			// In a shuffled queue it does not jump; it asks the queue to move between index 0 and
			// the chosen track's shuffled position.
			playingQueue.moveTrack(0, playingQueue.getShufflePosition(position));
		} else {
			playingQueue.jumpTo(position);
		}
	}

	static boolean isSameTrack(TrackVO track1, TrackVO track2) {
		return Objects.equal(track2.getPath(), track1.getPath()) ;
	}
}
