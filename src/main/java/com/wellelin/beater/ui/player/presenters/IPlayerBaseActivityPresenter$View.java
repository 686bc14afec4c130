package com.wellelin.beater.ui.player.presenters;

/**
 * Callbacks the player presenter uses to update the track, the list and the playback state.
 */
public interface IPlayerBaseActivityPresenter$View
{
void showTrackTitle(String title);

void showTrackList(String[] trackList);

void showTrackPosition(int trackPosition);

void showPlaying();

void showPaused();

void showStopped();
void showEmptyState();

void goBack();
}
