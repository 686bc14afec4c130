/*
 * Reads and writes app settings and flags spread over several SharedPreferences files plus the
 * default preferences, each behind a typed getter or setter. Each getter supplies its own default,
 * so a key that was never written reads as that default. The methods are independent of each
 * other, apart from pairs that share keys: markInitialised and isInitialised, markJobScheduled and
 * isJobScheduled, and the rating-prompt methods.
 */
package com.wellelin.beater.core.dao;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.wellelin.beater.core.systeme.DataAccessMode;
import com.wellelin.beater.paid.R;

import java.io.File;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

public class SharedPrefDao implements ISharedPrefDao {
    private static final Logger logger = Logger.getLogger(SharedPrefDao.class);

    private final Context context;

    public SharedPrefDao(Context context) {
        // Holds the application context, so a passed Activity context is not kept by this object.
        this.context = context.getApplicationContext();
    }

    /**
     * Null, zero or negative ids are ignored, so the stored value is only ever replaced by a
     * positive id.
     */
    @Override
    public void setLastAlbumUpdate(Long id) {
        if (isValidId(id)) {
            SharedPreferences.Editor editor = editPreferences("preferences.mediastore");
            editor.putLong("key.latest.album", id).apply();
            editor.commit();
            logger.debug(String.format("Latest album id saved is %d", id));
        }
    }

    /**
     * Follows the same rule as setLastAlbumUpdate, for the artist key.
     */
    @Override
    public void setLastArtistUpdate(Long id) {
        if (isValidId(id)) {
            SharedPreferences.Editor editor = editPreferences("preferences.mediastore");
            editor.putLong("key.latest.artist", id).apply();
            editor.commit();
            logger.debug(String.format("Latest artist id saved is %d", id));
        }
    }

    /**
     * The preference is a string: "1" selects All, and "0" or any other number selects OnlyWIFI,
     * with a missing value read as "0". A non-numeric string makes Integer.valueOf throw
     * NumberFormatException.
     */
    @Override
    public DataAccessMode getDataAccessMode() {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        final Integer           preference  = Integer.valueOf(preferences.getString("download_mode", "0"));
        DataAccessMode mode;
        if (preference == 0) {
            mode = DataAccessMode.OnlyWIFI;
        } else if (preference == 1) {
            mode = DataAccessMode.All;
        } else {
            mode = DataAccessMode.OnlyWIFI;
        }
        return mode;
    }

    @Override
    public void setAutomixEnabled(final boolean isAutoMix) {
        SharedPreferences.Editor editor = editPreferences("preferences.player");
        editor.putBoolean("key.player.automix", isAutoMix).apply();
        editor.commit();
    }

    @Override
    public boolean isAutomixEnabled() {
        SharedPreferences preferences = getPreferences("preferences.player");
        return preferences.getBoolean("key.player.automix", false);
    }

    /**
     * Reads false until markInitialised sets the flag; this class never clears it.
     */
    @Override
    public boolean isInitialised() {
        return getPreferences("preferences.application").getBoolean("key.initialisation", false);
    }

    @Override
    public void markInitialised() {
        getPreferences("preferences.application").edit().putBoolean("key.initialisation", true).apply();
    }

    /**
     * Returns false once disableRatingPrompt has set key.do.not.ever.prompt. Otherwise it compares
     * the current time with the saved first-launch time plus 172800000 ms. If no time was saved,
     * the default is the current time, so the answer is false. With a first launch saved at T, the
     * method returns true from T + 172800000 onward.
     */
    @Override
    public boolean shouldAskForRating() {
        SharedPreferences preferences = getPreferences("preferences.player");
        boolean prompt = !preferences.getBoolean("key.do.not.ever.prompt", false);
        if (prompt) {
            long firstLaunch = preferences.getLong("key.first.launch", System.currentTimeMillis());
            // two days after the first launch
            prompt = (System.currentTimeMillis() >= (firstLaunch + 172800000L));
        }
        return prompt;
    }

    @Override
    public void disableRatingPrompt() {
        SharedPreferences.Editor editor = getPreferences("preferences.player").edit();
        editor.putBoolean("key.do.not.ever.prompt", true);
        editor.apply();
    }

    /**
     * Moves the saved start to now, so shouldAskForRating stays false for another two days.
     */
    @Override
    public void postponeRatingPrompt() {
        saveFirstLaunch(System.currentTimeMillis());
    }

    /**
     * The Long is unboxed for putLong, so a null argument throws NullPointerException.
     */
    public void saveFirstLaunch(Long timestamp) {
        SharedPreferences.Editor editor = getPreferences("preferences.player").edit();
        editor.putLong("key.first.launch", timestamp);
        editor.apply();

    }

    /**
     * Accepts only non-null ids greater than 0; setLastArtistUpdate uses it as well.
     */
    private boolean isValidId(Long albumId) {
        return albumId != null && 0 < albumId;
    }

    private SharedPreferences.Editor editPreferences(final String id) {
        SharedPreferences preferences = context.getSharedPreferences(id, 0);
        return preferences.edit();
    }

    private SharedPreferences getPreferences(final String id) {
        SharedPreferences preferences = context.getSharedPreferences(id, 0);
        return preferences;
    }

    /**
     * Reads false until markJobScheduled writes the flag.
     */
    @Override
    public boolean isJobScheduled() {
        return this.context
                .getSharedPreferences("preferences.maintainance", 0)
                .getBoolean("key.job.scheduled", false);
    }

    @Override
    public void markJobScheduled() {
        this.context
                .getSharedPreferences("preferences.maintainance", 0)
                .edit()
                .putBoolean("key.job.scheduled", true)
                .apply();
    }

    /**
     * The setting stores minutes as a string under the key named by R.string.pref_key_time_out.
     * The default "2" gives 2 * 60 * 1000 = 120000 ms. A non-numeric value makes Long.valueOf
     * throw NumberFormatException.
     */
    @Override
    public long getPauseTimeout() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        long              minutes     = Long.valueOf(preferences.getString(this.context.getString(R.string.pref_key_time_out), "2"));
        return minutes * 60L * 1000L;
    }

    @Override
    public boolean isFreeUninstallAsked() {
        return PreferenceManager
                .getDefaultSharedPreferences(this.context)
                .getBoolean("key.free.install.check", false);
    }

    @Override
    public void markFreeUninstallAsked() {
        PreferenceManager
                .getDefaultSharedPreferences(this.context)
                .edit()
                .putBoolean("key.free.install.check", true)
                .apply();
    }

    /**
     * Falls back to the external storage root when no path is saved, the saved path is blank, or
     * the file no longer exists; the saved path is not checked to be a directory.
     */
    @Override
    public File getLastDirectory() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        String            name              = sharedPreferences.getString("key.browser.current.directory", null);
        File              dir;
        if (StringUtils.isBlank(name)) {
            dir = Environment.getExternalStorageDirectory();
        } else {
            dir = new File(name);
            if (!dir.exists()) {
                dir = Environment.getExternalStorageDirectory();
            }
        }
        return dir;
    }

    @Override
    public void saveLastDirectory(File current) {
        // The absolute path is stored so that getLastDirectory can rebuild the File from the
        // string alone.
        PreferenceManager.getDefaultSharedPreferences(this.context)
                         .edit()
                         .putString("key.browser.current.directory", current.getAbsolutePath())
                         .apply();
    }

    /**
     * Defaults to true, so the tutorial counts as pending until false is written under this key;
     * this class never writes it.
     */
    @Override
    public boolean isPlayerTutorialPending() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        return preferences.getBoolean("key.tuto.player.not.followed", true);
    }
}
