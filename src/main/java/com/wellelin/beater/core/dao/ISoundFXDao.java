package com.wellelin.beater.core.dao;

import com.wellelin.beater.core.effects.BSoundPreset;

import java.util.List;

/**
 * Preset storage: presets are saved as a BSoundPreset, but checked and deleted by String name.
 */
public interface ISoundFXDao {

    List getPresets();

    void savePreset(BSoundPreset preset);

    boolean presetExists(String preset);

    void deletePreset(String preset);

}
