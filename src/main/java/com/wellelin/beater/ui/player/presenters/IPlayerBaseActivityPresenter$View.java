package com.wellelin.beater.ui.player.presenters;

/**
 * Callbacks the player presenter uses for messages, the playlist picker, the automix item and the
 * rating prompt.
 */
public interface IPlayerBaseActivityPresenter$View
{
void showMessage(String message);

void showPlaylistPicker(String[] playlistNames);

void showMessage(int messageId);

void showAutomixOn();

void showRatingPrompt();

void showPlayerTutorial();
void showAutomixOff();

void goBack();
}
