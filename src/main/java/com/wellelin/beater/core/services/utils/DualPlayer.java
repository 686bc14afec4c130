/*
 * Plays tracks through two IPlayer instances so that one track can cross-fade into the next.
 * Playback, seeking, looping and volume act on the player in the current role. mixNextTrack loads
 * the next track into the other player, starts it silent, swaps the roles and ramps the two
 * volumes in opposite directions. State, the ready flag, playing mode and volume are kept under
 * one ReentrantLock, and the role fields are also read under the object monitor. Every load runs
 * reset, setDataSource and prepare, then start when the track should play.
 */
package com.wellelin.beater.core.services.utils;

import android.media.MediaPlayer;

import com.wellelin.beater.core.model.TrackVO;
import com.wellelin.beater.utils.Consts.PlayingMode;
import com.wellelin.beater.utils.Consts.State;

import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;

public class DualPlayer implements IDualPlayer {

    public static final Logger logger = Logger.getLogger(DualPlayer.class);

    /**
     * Reentrant because locked methods call other locked ones: playTrack calls isActive and
     * startPlayer, and reset calls stop.
     */
    private final ReentrantLock lock = new ReentrantLock();

    /**
     * Last value given to setVolume; applyVolume puts it on the current player at full strength.
     */
    private float volume;

    /**
     * setPlayingMode changes only this field, while setRepeatOne, setRepeatAll and setNormalOff
     * also adjust looping on the current player.
     */
    private PlayingMode playingMode = PlayingMode.NORMAL_OFF;

    /**
     * After the constructor, only startPlayer sets PLAYING, pause sets PAUSED and stop sets
     * STOPPED.
     */
    private State state = null;

    /**
     * True once a track is prepared in the current player, until the next stop.
     */
    private boolean ready;

    /**
     * The current and next fields always point at these two players, one each.
     */
    private final IPlayer playerOne;

    private final IPlayer playerTwo;

    private IPlayer currentPlayer;

    private IPlayer nextPlayer;

    /**
     * playerOne starts as current and audible at 1, playerTwo as next and silent at 0. The names
     * are what toString shows in the debug logs.
     */
    public DualPlayer() {
        playerOne = new Player(new MediaPlayer(), "player-one");
        playerOne.setVolume(1, 1);
        playerTwo = new Player(new MediaPlayer(), "player-two");
        playerTwo.setVolume(0, 0);
        currentPlayer = playerOne;
        nextPlayer = playerTwo;
        state = State.STOPPED;
    }

    @Override
    public int[] getAudioSessionIds() {
        try {
            lock.lock();
            return new int[]{playerOne.getAudioSessionId(), playerTwo.getAudioSessionId()};
        } finally {
            lock.unlock();
        }
    }

    @Override
    public Long getCurrentPosition() {
        try {
            lock.lock();
            return getCurrentPlayer().getCurrentPosition();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public Long getDuration() {
        try {
            lock.lock();
            return getCurrentPlayer().getDuration();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Takes the object monitor, which swapPlayers also holds while it rewrites both roles, so a
     * read never sees a half-done swap.
     */
    private synchronized IPlayer getCurrentPlayer() {
        return currentPlayer;
    }

    private synchronized IPlayer getNextPlayer() {
        return nextPlayer;
    }

    @Override
    public boolean isPaused() {
        try {
            lock.lock();
            return State.PAUSED.equals(state);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean isPlaying() {
        try {
            lock.lock();
            return State.PLAYING.equals(state);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean isIdle() {
        try {
            lock.lock();
            return State.STOPPED.equals(state);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean isReady() {
        try {
            lock.lock();
            return ready;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void pause() {
        try {
            lock.lock();
            IPlayer player = getCurrentPlayer();
            player.pause();
            state = State.PAUSED;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void play() {
        // Starts the current player without loading anything, so that player must already hold a
        // prepared or paused track.
        startPlayer(getCurrentPlayer());
    }

    @Override
    public void release() {
        // Releases both players outside the lock; the state, ready flag and roles are left as they
        // were.
        getCurrentPlayer().release();
        getNextPlayer().release();
    }

    @Override
    public void playTrack(TrackVO track) throws PlayerException {
        try {
            lock.lock();
            IPlayer player = getCurrentPlayer();
            // stop is called only while PLAYING or PAUSED is recorded; reset then brings the
            // player to the idle state that setDataSource needs.
            if (isActive()) {
                player.stop();
            }
            player.reset();
            player.setDataSource(track.getPath());
            player.prepare();
            // Reached only after setDataSource and prepare return, so a PlayerException from
            // either leaves ready as it was and nothing starts.
            ready = true;
            startPlayer(player);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void prepareTrack(TrackVO track) throws PlayerException {
        try {
            lock.lock();
            IPlayer player = getCurrentPlayer();
            if (isActive()) {
                player.stop();
            }
            player.reset();
            player.setDataSource(track.getPath());
            player.prepare();
            ready = true;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void reset() {
        try {
            lock.lock();
            // stop first records STOPPED and clears ready, and then the current player is reset.
            stop();
            getCurrentPlayer().reset();
        } finally {
            lock.unlock();
        }
    }

    private boolean isActive() {
        try {
            lock.lock();
            if (State.PAUSED.equals(state) || State.PLAYING.equals(state)) {
                return true;
            }
            return false;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void seekTo(int msec) {
        try {
            lock.lock();
            getCurrentPlayer().seekTo(msec);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void setTrackScheduler(ITrackScheduler scheduler) {
        // Set on both players so that completion is reported by whichever one is current after a
        // swap.
        playerOne.setTrackScheduler(scheduler);
        playerTwo.setTrackScheduler(scheduler);
    }

    @Override
    public void setOnErrorListener(IOnErrorListener errorListener) {
        playerOne.setOnErrorListener(errorListener);
        playerTwo.setOnErrorListener(errorListener);
    }

    @Override
    public void setPlayingMode(PlayingMode playingMode) {
        try {
            lock.lock();
            this.playingMode = playingMode;
        } finally {
            lock.unlock();
        }
    }

    /**
     * mixNextTrack also starts the next player through here, so PLAYING is recorded before the
     * swap makes that player current.
     */
    private void startPlayer(IPlayer player) {
        try {
            lock.lock();
            logger.debug("starting playback on player " + player);
            player.start();
            state = State.PLAYING;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void mixNextTrack(TrackVO track) {
        // A null track is ignored.
        if (track != null) {
            try {
                logger.debug("Starting mix");
                logger.debug(String.format("Preparing next track %s", track.getTitle()));
                try {
                    IPlayer fadingIn;
                    IPlayer fadingOut;
                    // The lock covers loading, starting and the swap, and it is released before
                    // the fade so other calls are not held up while the fade runs.
                    lock.lock();
                    try {
                        // Silenced first so the new track starts inaudible. A failure in reset,
                        // setDataSource, prepare or start comes before swapPlayers and leaves the
                        // roles unchanged.
                        nextPlayer.setVolume(0, 0);
                        nextPlayer.reset();
                        nextPlayer.setDataSource(track.getPath());
                        nextPlayer.prepare();
                        startPlayer(nextPlayer);

                        swapPlayers();
                        // After the swap, currentPlayer is the player just started and nextPlayer
                        // is the one that was already playing.
                        fadingIn = currentPlayer;
                        fadingOut = nextPlayer;
                    } finally {
                        lock.unlock();
                    }

                    // after the swap, the previous player fades out while the new one fades in
                    float currentVolume = 0;
                    // The names are crossed: currentVolume rises from 0 and goes to fadingIn,
                    // while nextVolume falls from 1 and goes to fadingOut.
                    float nextVolume = 1;
                    // Each step moves both volumes by 0.1 and sleeps 500 ms, so the fade takes
                    // about ten steps, roughly five seconds, and the caller blocks for all of it.
                    while (nextVolume > 0) {
                        currentVolume += 0.1f;
                        nextVolume -= 0.1f;
                        fadingOut.setVolume(nextVolume, nextVolume);
                        fadingIn.setVolume(currentVolume, currentVolume);
                        Thread.sleep(500);
                    }
                    // The previous player is stopped once faded out, so it no longer completes. One
                    // that an error has already reset cannot be stopped.
                    try {
                        fadingOut.stop();
                    } catch (IllegalStateException e) {
                        logger.debug("Stopping the previous player", e);
                    }
                } catch (Exception e) {
                    // Any exception here, including PlayerException and InterruptedException from
                    // the sleep, is rethrown unchecked. One thrown during the fade leaves the
                    // roles already swapped.
                    logger.debug("Preparing next track", e);
                    throw new DualMediaPlayerException(this, e);
                }
            } catch (IllegalStateException e) {
                throw new DualMediaPlayerException(this, e);
            }
        }
    }

    @Override
    public void stop() {
        try {
            lock.lock();
            IPlayer player = getCurrentPlayer();
            // Stops the current player without checking the recorded state.
            player.stop();
            state = State.STOPPED;
            ready = false;
        } finally {
            lock.unlock();
        }
    }

    public void swapPlayers() {
        try {
            lock.lock();
            synchronized (this) {
                if (currentPlayer == playerOne) {
                    currentPlayer = playerTwo;
                    nextPlayer = playerOne;
                } else {
                    currentPlayer = playerOne;
                    nextPlayer = playerTwo;
                }
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean isNormalMode() {
        try {
            lock.lock();
            return playingMode.equals(PlayingMode.NORMAL_OFF);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean isRepeatAll() {
        try {
            lock.lock();
            return playingMode.equals(PlayingMode.REPEAT_ALL);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean isRepeatOne() {
        try {
            lock.lock();
            return playingMode.equals(PlayingMode.REPEAT_ONE);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void setRepeatOne() {
        try {
            lock.lock();
            // Only the current player loops; a looping MediaPlayer restarts at the end of the
            // track instead of reporting completion.
            enableLoop();
            playingMode = PlayingMode.REPEAT_ONE;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void setRepeatAll() {
        try {
            lock.lock();
            disableLoop();
            playingMode = PlayingMode.REPEAT_ALL;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void setNormalOff() {
        try {
            lock.lock();
            disableLoop();
            playingMode = PlayingMode.NORMAL_OFF;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public PlayingMode getPlayingMode() {
        try {
            lock.lock();
            return playingMode;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Jumps to the end of the current track, so its completion moves on to the next one.
     */
    @Override
    public void skipNext() {
        try {
            lock.lock();
            IPlayer player = getCurrentPlayer();
            // The Long duration is narrowed to int for seekTo.
            player.seekTo(player.getDuration().intValue());
        } finally {
            lock.unlock();
        }
    }

    /**
     * Goes back to the start of the current track.
     */
    @Override
    public void skipPrevious() {
        seekTo(0);
    }

    @Override
    public void setVolume(float volume) {
        try {
            lock.lock();
            IPlayer player = getCurrentPlayer();
            // Stores the full value but applies half of it: setVolume(0.8f) plays the current
            // player at 0.4 on each channel until applyVolume sets 0.8.
            this.volume = volume;
            player.setVolume(volume / 2, volume / 2);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void applyVolume() {
        try {
            lock.lock();
            IPlayer player = getCurrentPlayer();
            // The stored volume is 0 until setVolume is first called.
            player.setVolume(volume, volume);
        } finally {
            lock.unlock();
        }
    }

    private void enableLoop() {
        try {
            lock.lock();
            IPlayer player = getCurrentPlayer();
            player.setLooping(true);
            logger.debug("loop enabled on player " + player);
        } finally {
            lock.unlock();
        }
    }

    private void disableLoop() {
        try {
            lock.lock();
            IPlayer player = getCurrentPlayer();
            if (player.isLooping()) {
                player.setLooping(false);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Unchecked exception thrown by mixNextTrack, carrying the DualPlayer along with the cause.
     */
    static class DualMediaPlayerException extends RuntimeException {
        final DualPlayer dualPlayer;

        DualMediaPlayerException(DualPlayer dualPlayer, Throwable t) {
            super(t);
            this.dualPlayer = dualPlayer;
        }
    }
}
