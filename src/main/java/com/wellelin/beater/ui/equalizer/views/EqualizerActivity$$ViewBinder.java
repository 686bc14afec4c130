/*
 * Binds the equalizer screen's views into fields of the target activity. bind looks up each view
 * by id in the source and casts it to the field's type, and unbind sets the same fields back to
 * null.
 */
package com.wellelin.beater.ui.equalizer.views;

import android.view.View;

import butterknife.ButterKnife;

import com.wellelin.beater.paid.R;

public class EqualizerActivity$$ViewBinder<T extends EqualizerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing any of these ids makes bind fail, and the quoted
   * field name only labels that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bandOne, "field 'mBandOne'");
    // castView casts to the type the target field declares, so a view of the wrong type also fails
    // here.
    target.mBandOne = finder.castView(view, R.id.bandOne, "field 'mBandOne'");
    view = finder.findRequiredView(source, R.id.bandTwo, "field 'mBandTwo'");
    target.mBandTwo = finder.castView(view, R.id.bandTwo, "field 'mBandTwo'");
    view = finder.findRequiredView(source, R.id.bandThree, "field 'mBandThree'");
    target.mBandThree = finder.castView(view, R.id.bandThree, "field 'mBandThree'");
    view = finder.findRequiredView(source, R.id.bandFour, "field 'mBandFour'");
    target.mBandFour = finder.castView(view, R.id.bandFour, "field 'mBandFour'");
    view = finder.findRequiredView(source, R.id.bandFive, "field 'mBandFive'");
    target.mBandFive = finder.castView(view, R.id.bandFive, "field 'mBandFive'");
    // bassOnOff and bassControl fill the bass fields, and equalizerOnOff fills the equalizer
    // switch.
    view = finder.findRequiredView(source, R.id.bassOnOff, "field 'mBassEngineSwitch'");
    target.mBassEngineSwitch = finder.castView(view, R.id.bassOnOff, "field 'mBassEngineSwitch'");
    view = finder.findRequiredView(source, R.id.bassControl, "field 'mBassSettingBar'");
    target.mBassSettingBar = finder.castView(view, R.id.bassControl, "field 'mBassSettingBar'");
    view = finder.findRequiredView(source, R.id.equalizerOnOff, "field 'mEQEngineSwitch'");
    target.mEQEngineSwitch = finder.castView(view, R.id.equalizerOnOff, "field 'mEQEngineSwitch'");
    view = finder.findRequiredView(source, R.id.presetsSpinner, "field 'mPresetsSpinner'");
    target.mPresetsSpinner = finder.castView(view, R.id.presetsSpinner, "field 'mPresetsSpinner'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  /**
   * Clears every field bound above, so the activity keeps no view references after unbind, and the
   * fields must not be used until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mBandOne = null;
    target.mBandTwo = null;
    target.mBandThree = null;
    target.mBandFour = null;
    target.mBandFive = null;
    target.mBassEngineSwitch = null;
    target.mBassSettingBar = null;
    target.mEQEngineSwitch = null;
    target.mPresetsSpinner = null;
    target.toolbar = null;
  }
}
