/*
 * Supplies the CoverViewAdapter binding for CoverFragmentModule. attach looks up three bindings
 * through the linker: the qualified Activity, the playing queue and the picture cache. get then
 * takes one instance from each and passes them to the module's provideCoverViewAdapter. attach
 * must run before get, since all three dependency bindings are null until then.
 */
package com.wellelin.beater.ui.player.views.fragments.modules;

import android.app.Activity;

import com.wellelin.beater.core.cache.IPictureCache;
import com.wellelin.beater.ui.player.views.cover.adapter.CoverViewAdapter;
import com.wellelin.beater.utils.IPlayingQueue;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class CoverFragmentModule$$ModuleAdapter$ProvideCoverViewAdapterProvidesAdapter extends ProvidesBinding<CoverViewAdapter>  implements Provider<CoverViewAdapter> {
  private final CoverFragmentModule module;
  private Binding<Activity> activity;
  private Binding<IPlayingQueue> queue;
  private Binding<IPictureCache> pictureCache;

  public CoverFragmentModule$$ModuleAdapter$ProvideCoverViewAdapterProvidesAdapter(CoverFragmentModule module) {
    // The key is the bare class name with no qualifier, so an unqualified request for
    // CoverViewAdapter resolves to this binding.
    super("com.wellelin.beater.ui.player.views.cover.adapter.CoverViewAdapter", true, "com.wellelin.beater.ui.player.views.fragments.modules.CoverFragmentModule", "provideCoverViewAdapter");
    this.module = module;
    setLibrary(false);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The qualifier prefix in this key makes it resolve to the activity registered by
    // ProvideActivityProvidesAdapter, not to any unqualified Activity binding.
    activity = (Binding<Activity>)linker.requestBinding("@com.wellelin.beater.utils.injection.InjectActivity()/android.app.Activity", CoverFragmentModule.class, getClass().getClassLoader());
    queue = (Binding<IPlayingQueue>)linker.requestBinding("com.wellelin.beater.utils.IPlayingQueue", CoverFragmentModule.class, getClass().getClassLoader());
    pictureCache = (Binding<IPictureCache>)linker.requestBinding("com.wellelin.beater.core.cache.IPictureCache", CoverFragmentModule.class, getClass().getClassLoader());
  }

  @Override
  public CoverViewAdapter get() {
    return module.provideCoverViewAdapter(activity.get(), queue.get(), pictureCache.get());
  }
}
