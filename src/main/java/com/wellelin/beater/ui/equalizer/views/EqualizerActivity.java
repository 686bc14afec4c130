/*
 * Drives a screen that edits a five-band equalizer and a bass-boost engine, both injected through
 * the application's Injector, and mirrors their state in seek bars and toggle buttons.
 * setupControls is the central step: it injects the engines, reads the band level range, wires
 * each band bar to a BandSeekBarListener and fills the preset spinner with a "Custom" slot
 * followed by the engine's built-in presets. User presets come from the sound-fx DAO into
 * userPresets and are saved, loaded and deleted through the options menu and dialogs. Toggle
 * states, the chosen built-in preset and the bass strength are written to the
 * "preferences.soundfx" shared preferences.
 */
package com.wellelin.beater.ui.equalizer.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.wellelin.beater.core.Injector;
import com.wellelin.beater.core.dao.DAOFactory;
import com.wellelin.beater.core.effects.BSoundPreset;
import com.wellelin.beater.core.effects.BassEngine;
import com.wellelin.beater.core.effects.EQEngine;
import com.wellelin.beater.core.effects.SoundFxEngineManager;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.commons.AppMessenger;
import com.wellelin.beater.ui.commons.BaseActivity;
import com.wellelin.beater.ui.dialogs.DialogUtilities;
import com.wellelin.beater.ui.dialogs.SoundFxDialogHandler;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.apache.log4j.Logger;

public class EqualizerActivity extends BaseActivity {

    private static Logger log = Logger.getLogger(EqualizerActivity.class);

    @Bind(R.id.bandOne)
    protected SeekBar mBandOne;
    @Bind(R.id.bandTwo)
    protected SeekBar mBandTwo;
    @Bind(R.id.bandThree)
    protected SeekBar mBandThree;
    @Bind(R.id.bandFour)
    protected SeekBar mBandFour;
    @Bind(R.id.bandFive)
    protected SeekBar mBandFive;
    @Inject
    protected EQEngine eqEngine;
    @Bind(R.id.bassOnOff)
    protected ToggleButton mBassEngineSwitch;
    @Inject
    protected BassEngine bassEngine;
    @Bind(R.id.bassControl)
    protected SeekBar mBassSettingBar;
    @Bind(R.id.equalizerOnOff)
    protected ToggleButton mEQEngineSwitch;
    @Bind(R.id.presetsSpinner)
    protected Spinner mPresetsSpinner;
    SharedPreferences prefs;
    /**
     * Stays -1 unless a saved Bundle carries "sessionID"; onSaveInstanceState writes it back, so
     * the value survives activity recreation unchanged.
     */
    private int sessionId = -1;
    /**
     * Band level range as reported by the engine, read in loadBandLevelRange; every band bar's
     * maximum is maxBandLevel - minBandLevel.
     */
    private short minBandLevel;
    private short maxBandLevel;
    /**
     * Spinner entries: index 0 is the "Custom" slot, whose label applyPreset and
     * BandSeekBarListener replace, and index i + 1 is engine preset i.
     */
    ArrayList presetNames;
    ArrayAdapter presetAdapter;
    /**
     * User presets keyed by name, so a second preset with the same name replaces the first when
     * the DAO list is loaded.
     */
    Map userPresets = Maps.newHashMap();
    @Bind(R.id.toolbar)
    protected Toolbar toolbar;
    private AppMessenger messenger;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        log.debug("onCreate()");
        super.onCreate(savedInstanceState);
        messenger = new AppMessenger(this);
        if (savedInstanceState != null) {
            // Read here as well as in onRestoreInstanceState, because onRestoreInstanceState runs
            // only after onCreate has returned.
            sessionId = savedInstanceState.getInt("sessionID");
        }

        setContentView(R.layout.activity_equalizer);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        prefs = this.getSharedPreferences("preferences.soundfx", Context.MODE_PRIVATE);

        // Bands start disabled; setupBandLabels enables them later only if the equalizer switch
        // ends up checked.
        disableBands();

        mEQEngineSwitch.setOnCheckedChangeListener(createEqToggleListener());
        // Bass bar values 0..1000 go straight to bassEngine.setStrength as a short, so the maximum
        // has to match the strength range the engine accepts.
        mBassSettingBar.setMax(1000);
        mBassSettingBar.setEnabled(false);
        mBassEngineSwitch.setOnCheckedChangeListener(createBassToggleListener());
        mPresetsSpinner.setOnItemSelectedListener(createPresetSelectionListener());
        // Listeners are attached before setupControls, so the setChecked and setSelection calls
        // made there reach onEqToggled, onBassToggled and the preset listener whenever the state
        // changes.
        setupControls();
    }

    /**
     * Passes band numbers 1 to 5 to getRelativeBandLevel, unlike the zero-based indices used with
     * getCenterFreq and getBandLevel. Setting progress in code reaches BandSeekBarListener with
     * fromUser false, so the spinner label is left alone.
     */
    final void syncBandsFromEngine() {
        mBandOne.setProgress(eqEngine.getRelativeBandLevel(1));
        mBandTwo.setProgress(eqEngine.getRelativeBandLevel(2));
        mBandThree.setProgress(eqEngine.getRelativeBandLevel(3));
        mBandFour.setProgress(eqEngine.getRelativeBandLevel(4));
        mBandFive.setProgress(eqEngine.getRelativeBandLevel(5));
    }

    private void disableBands() {
        setBandsEnabled(false);
    }

    private void setBandsEnabled(final boolean enabled) {
        mBandOne.setEnabled(enabled);
        mBandTwo.setEnabled(enabled);
        mBandThree.setEnabled(enabled);
        mBandFour.setEnabled(enabled);
        mBandFive.setEnabled(enabled);
    }

    private void setupControls() {

        // Has to run first: it performs the injection, and every eqEngine and bassEngine call
        // below depends on it.
        loadBandLevelRange();

        // Initialise the equalizer switch
        mEQEngineSwitch.setChecked(eqEngine.getEnabled());
        // The listener only writes each parameter change to the debug log.
        eqEngine.setParameterListener((Equalizer.OnParameterChangeListener) EqualizerActivity::logParameterChange);

        // initialise the bass enhancer engine on/off switch
        mBassEngineSwitch.setChecked(bassEngine.getEnabled());
        mBassSettingBar.setOnSeekBarChangeListener(new BassBoostSeekbarListener());
        // Setting the progress fires BassBoostSeekbarListener, which writes nothing back because
        // the value already equals the engine's rounded strength.
        mBassSettingBar.setProgress(bassEngine.getRoundedStrength());
        setupBandLabels();

        // Rebuilds the map from the DAO on every call, so entries deleted from storage do not
        // remain after a restore.
        List<BSoundPreset> presets = DAOFactory.newSoundFxDao(getApplicationContext()).getPresets();
        userPresets.clear();
        for (BSoundPreset preset : presets) {
            userPresets.put(preset.getName(), preset);
        }

        presetNames = Lists.newArrayList();
        presetNames.add("Custom");
        for (short i = 0; i < eqEngine.getNumberOfPresets(); i++) {

            String presetName = eqEngine.getPresetName(i);
            presetNames.add(presetName);
        }
        presetAdapter = new ArrayAdapter(getApplicationContext(), R.layout.equalizer_spinner_item, presetNames);
        mPresetsSpinner.setAdapter(presetAdapter);
        try {
            // Shifts the engine's preset index by one to skip the "Custom" slot; for example
            // preset 2 selects spinner position 3. If the engine throws, an error message is shown
            // and the "Custom" slot is selected instead.
            mPresetsSpinner.setSelection(eqEngine.getCurrentPreset() + 1);
        } catch (RuntimeException e) {
            log.error("Error while getting equalizer presets", e);
            messenger.showError(R.string.toast_equaliser_initiliastion_failure);
            mPresetsSpinner.setSelection(0);
        }
    }

    private static void logParameterChange(final Equalizer equalizer, final int status, final int param1, final int param2, final int value) {
        log.debug(String.format("Status %d, param1 %d, param2 %d, value %d", status, param1, param2, value));
    }

    /**
     * Injection happens here and not in onCreate, so eqEngine and bassEngine are null until
     * setupControls runs; onEqToggled and onBassToggled check for null for that reason.
     */
    private void loadBandLevelRange() {
        ((Injector) getApplication()).inject(this);
        minBandLevel = eqEngine.getBandLevelRange()[0];
        maxBandLevel = eqEngine.getBandLevelRange()[1];
    }

    private void setupBandLabels() {
        log.debug("Minimum equalizer level " + minBandLevel);
        log.debug("Maximum equalizer level " + maxBandLevel);

        // Integer division by 100 makes the label; for example a minimum of -1500 gives "-15 dB",
        // and -1550 is cut to "-15 dB" as well.
        String minLabel = minBandLevel / 100 + " dB";
        String maxLabel = maxBandLevel / 100 + " dB";
        ((TextView) findViewById(R.id.bandOneMinDB)).setText(minLabel);
        ((TextView) findViewById(R.id.bandOneMaxDB)).setText(maxLabel);
        ((TextView) findViewById(R.id.bandOneCenterFreq)).setText(eqEngine.getCenterFreq((short) 0) / 1000 + " Hz");
        // Bar positions run from 0 to the width of the range; for example levels -1500..1500 give
        // a maximum of 3000, and eqEngine.toBandLevel turns a position back into a level.
        mBandOne.setMax(maxBandLevel - minBandLevel);
        mBandOne.setOnSeekBarChangeListener(new BandSeekBarListener(1));

        ((TextView) findViewById(R.id.bandTwoMinDB)).setText(minLabel);
        ((TextView) findViewById(R.id.bandTwoMaxDB)).setText(maxLabel);
        ((TextView) findViewById(R.id.bandTwoCenterFreq)).setText(eqEngine.getCenterFreq((short) 1) / 1000 + " Hz");
        mBandTwo.setMax(maxBandLevel - minBandLevel);
        mBandTwo.setOnSeekBarChangeListener(new BandSeekBarListener(2));

        ((TextView) findViewById(R.id.bandThreeMinDB)).setText(minLabel);
        ((TextView) findViewById(R.id.bandThreeMaxDB)).setText(maxLabel);
        ((TextView) findViewById(R.id.bandThreeCenterFreq)).setText(eqEngine.getCenterFreq((short) 2) / 1000 + " Hz");
        mBandThree.setMax(maxBandLevel - minBandLevel);
        mBandThree.setOnSeekBarChangeListener(new BandSeekBarListener(3));

        ((TextView) findViewById(R.id.bandFourMinDB)).setText(minLabel);
        ((TextView) findViewById(R.id.bandFourMaxDB)).setText(maxLabel);
        ((TextView) findViewById(R.id.bandFourCenterFreq)).setText(eqEngine.getCenterFreq((short) 3) / 1000 + " Hz");
        mBandFour.setMax(maxBandLevel - minBandLevel);
        mBandFour.setOnSeekBarChangeListener(new BandSeekBarListener(4));

        ((TextView) findViewById(R.id.bandFiveMinDB)).setText(minLabel);
        ((TextView) findViewById(R.id.bandFiveMaxDB)).setText(maxLabel);
        ((TextView) findViewById(R.id.bandFiveCenterFreq)).setText(eqEngine.getCenterFreq((short) 4) / 1000 + " Hz");
        mBandFive.setMax(maxBandLevel - minBandLevel);
        mBandFive.setOnSeekBarChangeListener(new BandSeekBarListener(5));
        // Bars are synced only after their maximum and listener are set, so each progress value
        // fits the new range and reaches the engine through the listener.
        syncBandsFromEngine();
        mEQEngineSwitch.setChecked(eqEngine.getEnabled());
        // Enable bands if the engine is activated
        setBandsEnabled(mEQEngineSwitch.isChecked());

    }

    /**
     * Moves the spinner to slot 0 and relabels that slot with the preset's name. If the selection
     * actually changes, the preset listener later finds that name in userPresets and applies the
     * same levels again.
     */
    private void applyPreset(BSoundPreset preset) {
        applyPresetLevels(preset);
        mPresetsSpinner.setSelection(0);
        // Removing and re-inserting at index 0 keeps engine preset i at position i + 1.
        presetNames.remove(0);

        presetNames.add(0, preset.getName());
        presetAdapter.notifyDataSetChanged();
    }

    /**
     * Removes the preset from both the map and storage; presetNames is left as it is, so a slot 0
     * label showing this name stays until it is next replaced.
     */
    private void deletePreset(BSoundPreset preset) {
        userPresets.remove(preset.getName());
        DAOFactory.newSoundFxDao(getApplicationContext()).deletePreset(preset.getName());
        presetAdapter.notifyDataSetChanged();
        messenger.showInfo(R.string.toast_preset_delete_success);
    }

    /**
     * Expects at least five band levels; fewer throws ArrayIndexOutOfBoundsException. Each level
     * becomes a bar position through toBandIndex, and the band listeners then push it to the
     * engine.
     */
    final void applyPresetLevels(BSoundPreset preset) {
        short[] levels = preset.getBandLevels();
        mBassSettingBar.setProgress(preset.getBassStrength());

        mBandOne.setProgress(eqEngine.toBandIndex(levels[0]));
        mBandTwo.setProgress(eqEngine.toBandIndex(levels[1]));
        mBandThree.setProgress(eqEngine.toBandIndex(levels[2]));
        mBandFour.setProgress(eqEngine.toBandIndex(levels[3]));
        mBandFive.setProgress(eqEngine.toBandIndex(levels[4]));
    }

    private void showPresetLoadDialog() {
        if (userPresets.isEmpty()) {
            showNoPresetsToast();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.dialog_preset_picker);
            // A TreeSet gives alphabetical order, so the dialog's which index matches position in
            // arr.
            Set<String> presetsNames = Sets.newTreeSet(userPresets.keySet());
            Iterator<String> it = presetsNames.iterator();
            String[] arr = new String[presetsNames.size()];
            for (int i = 0; i < presetsNames.size() && it.hasNext(); i++) {
                arr[i] = it.next();
            }

            final String[] finalArr = arr;
            // finalArr is captured so the click index can be mapped back to the preset name.
            builder.setItems(finalArr, (dialog, which) -> onPresetLoadPicked(finalArr, dialog, which));
            builder.create().show();
        }
    }

    final void onPresetLoadPicked(final String[] finalArr, final DialogInterface dialog, final int which) {
        String presetName = finalArr[which];
        // The name always comes from the map's own key set, so the lookup finds the preset unless
        // it was removed while the dialog was open.
        applyPreset((BSoundPreset) userPresets.get(presetName));
    }


    private void showPresetDeleteDialog() {
        if (userPresets.isEmpty()) {
            showNoPresetsToast();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.dialog_preset_picker);
            Set<String> presetsNames = Sets.newTreeSet(userPresets.keySet());

            Iterator<String> it = presetsNames.iterator();
            String[] arr = new String[presetsNames.size()];
            for (int i = 0; i < presetsNames.size() && it.hasNext(); i++) {
                arr[i] = it.next();
            }

            final String[] finalArr = arr;
            builder.setItems(finalArr, (dialog, which) -> onPresetDeletePicked(finalArr, dialog, which));
            builder.create().show();
        }
    }

    /**
     * Same mapping from click index to name as the load dialog, but the preset is deleted instead
     * of applied.
     */
    private void onPresetDeletePicked(final String[] finalArr, final DialogInterface dialog, final int which) {
        String presetName = finalArr[which];
        deletePreset((BSoundPreset) userPresets.get(presetName));
    }

    private void showNoPresetsToast() {
        messenger.showError(R.string.toast_no_user_preset);
    }

    /**
     * The handler is given the current userPresets map before the input dialog opens.
     */
    private void showSavePresetDialog() {
        SoundFxDialogHandler dialogHandler = new SoundFxDialogHandler(this);
        dialogHandler.setExistingPresets(userPresets);
        DialogUtilities.showInputDialog(this, R.string.title_soundfx_save, R.string.hint_soundfx, dialogHandler);
    }


    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.equalizer, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Save, load and delete are handled here; any other item, such as the home/up button, goes
        // to the base class, whose result is returned.
        boolean success = true;
        switch (item.getItemId()) {
            case R.id.menu_save:
                showSavePresetDialog();
                break;
            case R.id.menu_load:
                showPresetLoadDialog();
                break;
            case R.id.menu_delete:
                showPresetDeleteDialog();
                break;
            default:
                success = super.onOptionsItemSelected(item);
                break;
        }
        return success;
    }

    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {

        log.debug("onRestoreInstanceState()");
        log.debug("restoring ctx state");
        super.onRestoreInstanceState(savedInstanceState);

        // The engines are taken from SoundFxEngineManager rather than injected; setupControls
        // below injects again through loadBandLevelRange.
        sessionId = savedInstanceState.getInt("sessionID");
        bassEngine = SoundFxEngineManager.getBassEngine();

        short bassLevel = savedInstanceState.getShort("bassLevel");
        log.debug("Current bass level : " + bassLevel);
        bassEngine.setStrength(bassLevel);
        // Moving the bar after setStrength means the listener sees matching values and does not
        // write the preference again.
        mBassSettingBar.setProgress(bassLevel);
        mBassEngineSwitch.setChecked(bassEngine.getEnabled());
        minBandLevel = savedInstanceState.getShort("minEQLevel");
        maxBandLevel = savedInstanceState.getShort("maxEQLevel");
        eqEngine = SoundFxEngineManager.getEqEngine();
        syncBandsFromEngine();
        // Rebuilds every control from the engine state, including the band range read again
        // through loadBandLevelRange.
        setupControls();
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        log.debug("onSaveInstanceState()");
        log.debug("saving ctx state");

        // Only sessionID, bassLevel, minEQLevel and maxEQLevel are read back in
        // onRestoreInstanceState; the five band levels are stored as well.
        outState.putInt("sessionID", sessionId);
        outState.putShort("bassLevel", bassEngine.getRoundedStrength());
        outState.putShort("band1Level", eqEngine.getBandLevel((short) 0));
        outState.putShort("band2Level", eqEngine.getBandLevel((short) 1));
        outState.putShort("band3Level", eqEngine.getBandLevel((short) 2));
        outState.putShort("band4Level", eqEngine.getBandLevel((short) 3));
        outState.putShort("band5Level", eqEngine.getBandLevel((short) 4));
        outState.putShort("minEQLevel", minBandLevel);
        outState.putShort("maxEQLevel", maxBandLevel);
        super.onSaveInstanceState(outState);
    }

    private AdapterView.OnItemSelectedListener createPresetSelectionListener() {
        return new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(final AdapterView<?> parentView, final View selectedItemView, final int position, final long id) {

                // Positions above 0 are engine presets, shifted by one; the engine's index is
                // stored under "key.preset".
                if (position > 0) {
                    eqEngine.usePreset((short) (position - 1));
                    syncBandsFromEngine();
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("key.preset", position - 1);
                    editor.apply();
                } else {
                    // Slot 0 holds "Custom" or a user preset name; only a name found in
                    // userPresets changes the bands, so "Custom" leaves the current levels in
                    // place.
                    String presetName = (String) parentView.getItemAtPosition(0);
                    BSoundPreset preset = (BSoundPreset) userPresets.get(presetName);
                    if (preset != null) {
                        applyPresetLevels(preset);
                    }
                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parentView) {
            }

        };
    }

    private CompoundButton.OnCheckedChangeListener createEqToggleListener() {
        return (buttonView, isChecked) -> onEqToggled(buttonView, isChecked);
    }

    /**
     * Also called through setChecked in setupControls, so the stored flag always follows the
     * switch state.
     */
    final void onEqToggled(final CompoundButton buttonView, final boolean isChecked) {
        log.debug("Equaliser set enable to " + isChecked);
        // Can be null if the switch changes before injection in setupControls.
        if (eqEngine != null) {
            eqEngine.setEnabled(isChecked);
        }
        setBandsEnabled(isChecked);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("key.EqActivated", isChecked);
        editor.apply();
    }

    private CompoundButton.OnCheckedChangeListener createBassToggleListener() {
        return (buttonView, isChecked) -> onBassToggled(buttonView, isChecked);
    }

    /**
     * The bass bar is usable only while the bass switch is on; the flag is stored under
     * "key.BassActivated".
     */
    private void onBassToggled(final CompoundButton buttonView, final boolean isChecked) {
        if (bassEngine != null) {
            bassEngine.setEnabled(isChecked);
        }
        mBassSettingBar.setEnabled(isChecked);
        log.debug("Bass set enable to " + isChecked);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("key.BassActivated", isChecked);
        editor.apply();
    }

    class BandSeekBarListener implements SeekBar.OnSeekBarChangeListener {

        // zero-based index of the equalizer band
        private final short bandIndex;

        public BandSeekBarListener(final int band) {
            // Takes the 1-based band number used in setupBandLabels and stores it zero-based for
            // getBandLevel and setBandLevel.
            this.bandIndex = (short) (band - 1);
        }

        @Override
        public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
            short newBandLevel = eqEngine.toBandLevel(progress);
            // Writes to the engine only when the level differs, so syncing bars from the engine
            // does not cause redundant writes.
            if (newBandLevel != eqEngine.getBandLevel(bandIndex)) {
                eqEngine.setBandLevel(bandIndex, newBandLevel);
                // Only a user's drag resets slot 0 to "Custom"; progress set in code from presets
                // or engine sync keeps the preset label.
                if (fromUser) {
                    mPresetsSpinner.setSelection(0);
                    presetNames.remove(0);

                    presetNames.add(0, "Custom");
                    presetAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onStartTrackingTouch(final SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(final SeekBar seekBar) {
        }

    }

    class BassBoostSeekbarListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
            // Compares against the engine's rounded strength so that progress set in code to the
            // current value does not write "key.bassbooster" again.
            if (bassEngine.getRoundedStrength() != progress) {
                bassEngine.setStrength((short) progress);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("key.bassbooster", progress);
                editor.apply();
            }
        }

        @Override
        public void onStartTrackingTouch(final SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(final SeekBar seekBar) {
        }

    }

}
