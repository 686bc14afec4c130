/*
 * Dagger 1 binding that constructs EqualizerPresenter and fills its injected fields. attach must
 * run first: it looks up bindings for the constructor arguments, view and Activity, and for the
 * three interactor fields. get then calls the constructor with the first two and passes the new
 * object to injectMembers, which assigns the interactors directly, so those fields must stay
 * non-private and in the same package.
 */
package com.wellelin.beater.ui.equalizer.presenters.impl;

import android.app.Activity;

import com.wellelin.beater.core.interactors.equalizer.GetBandStrength;
import com.wellelin.beater.core.interactors.equalizer.GetEqualizerStatus;
import com.wellelin.beater.core.interactors.equalizer.SwitchEqualizerStatus;
import com.wellelin.beater.ui.equalizer.presenters.IEqualizerPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Binding} for {@link EqualizerPresenter}.
 */
public final class EqualizerPresenter$$InjectAdapter extends Binding<EqualizerPresenter> implements Provider<EqualizerPresenter>, MembersInjector<EqualizerPresenter> {
  private Binding<IEqualizerPresenter.View> view;
  private Binding<Activity> activity;
  private Binding<GetBandStrength> bandStrengthInteractor;
  private Binding<GetEqualizerStatus> equalizerStatusInteractor;
  private Binding<SwitchEqualizerStatus> switchStatusInteractor;



  public EqualizerPresenter$$InjectAdapter() {
    // Arguments are the provide key, the members-injection key, a false singleton flag so each get
    // builds a new object, and the class.
    super("com.wellelin.beater.ui.equalizer.presenters.impl.EqualizerPresenter", "members/com.wellelin.beater.ui.equalizer.presenters.impl.EqualizerPresenter", false, EqualizerPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    view = (Binding<IEqualizerPresenter.View>) linker.requestBinding("com.wellelin.beater.ui.equalizer.presenters.IEqualizerPresenter$View", EqualizerPresenter.class, getClass().getClassLoader());
    activity = (Binding<Activity>) linker.requestBinding("android.app.Activity", EqualizerPresenter.class, getClass().getClassLoader());
    bandStrengthInteractor = (Binding<GetBandStrength>) linker.requestBinding("com.wellelin.beater.core.interactors.equalizer.GetBandStrength", EqualizerPresenter.class, getClass().getClassLoader());
    equalizerStatusInteractor = (Binding<GetEqualizerStatus>) linker.requestBinding("com.wellelin.beater.core.interactors.equalizer.GetEqualizerStatus", EqualizerPresenter.class, getClass().getClassLoader());
    switchStatusInteractor = (Binding<SwitchEqualizerStatus>) linker.requestBinding("com.wellelin.beater.core.interactors.equalizer.SwitchEqualizerStatus", EqualizerPresenter.class, getClass().getClassLoader());
  }

  @Override
  public EqualizerPresenter get() {
    EqualizerPresenter result = new EqualizerPresenter(view.get(), activity.get());
    // Field injection follows construction because the fields can only be set on an existing
    // instance.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(EqualizerPresenter object) {
    // Order of these assignments does not matter; each reads its own resolved binding.
    object.bandStrengthInteractor = bandStrengthInteractor.get();
    object.equalizerStatusInteractor = equalizerStatusInteractor.get();
    object.switchStatusInteractor = switchStatusInteractor.get();
  }
}
