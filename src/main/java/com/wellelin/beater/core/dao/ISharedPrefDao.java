/*
 * Declares the settings store the app reads and writes through shared preferences: update marks
 * for the last album and artist, the automix flag, the data access mode, the pause timeout and the
 * last browsed directory. It also holds flags set by mark methods that have no matching clear
 * method in this interface.
 */
package com.wellelin.beater.core.dao;

import com.wellelin.beater.core.systeme.DataAccessMode;

import java.io.File;

/**
 * Application settings and markers kept in shared preferences.
 */
public interface ISharedPrefDao {

    void setLastAlbumUpdate(Long id);

    void setLastArtistUpdate(Long id);

    DataAccessMode getDataAccessMode();

    void setAutomixEnabled(boolean enabled);

    boolean isAutomixEnabled();

    boolean isInitialised();

    void markInitialised();

    boolean shouldAskForRating();

    void disableRatingPrompt();

    void postponeRatingPrompt();

    boolean isJobScheduled();

    void markJobScheduled();

    long getPauseTimeout();

    boolean isFreeUninstallAsked();

    void markFreeUninstallAsked();

    File getLastDirectory();

    void saveLastDirectory(File directory);

    boolean isPlayerTutorialPending();
}
