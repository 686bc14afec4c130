package com.wellelin.beater.ui.dialogs;

import android.app.Activity;

import com.wellelin.beater.core.dao.DAOFactory;
import com.wellelin.beater.core.effects.BSoundPreset;
import com.wellelin.beater.core.effects.BassEngine;
import com.wellelin.beater.core.effects.EQEngine;
import com.wellelin.beater.core.effects.SoundFxEngineManager;

import java.util.Collection;
import java.util.Map;

/**
 * Saves the current equalizer bands and bass strength as a user preset under the typed name.
 */
public class SoundFxDialogHandler implements DialogUtilities.InputHandler {

    private final Activity activity;
    private Map existingPresets;

    public SoundFxDialogHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * The map is shared with the caller, so a saved preset shows up there at once.
     */
    public void setExistingPresets(Map existingPresets) {
        this.existingPresets = existingPresets;
    }

    @Override
    public void onInput(String name) {
        EQEngine eqEngine = SoundFxEngineManager.getEqEngine();
        BassEngine bassEngine = SoundFxEngineManager.getBassEngine();
        BSoundPreset preset = new BSoundPreset();
        preset.setName(name);
        for (int i = 0; i < 5; i++) {
            preset.setBandLevel(i, eqEngine.getBandLevel((short) i));
        }
        preset.setBassStrength(bassEngine.getRoundedStrength());
        DAOFactory.newSoundFxDao(activity.getApplicationContext()).savePreset(preset);
        existingPresets.put(name, preset);
    }

    @Override
    public Collection existingNames() {
        return existingPresets.keySet();
    }
}
