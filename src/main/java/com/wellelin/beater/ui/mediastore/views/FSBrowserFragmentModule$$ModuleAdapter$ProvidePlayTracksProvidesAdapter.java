/*
 * Binds PreparePlayingQueue to PreparePlayingQueueImpl through the module's providePlayTracks
 * method. Attach obtains the implementation's binding from the linker. Each get fetches an
 * instance from that binding and returns it through the module unchanged. The method name differs
 * from the bound type, so the key string, not the name, decides which requests this binding
 * satisfies.
 */
package com.wellelin.beater.ui.mediastore.views;

import com.wellelin.beater.core.interactors.player.PreparePlayingQueue;
import com.wellelin.beater.core.interactors.player.impl.PreparePlayingQueueImpl;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<PreparePlayingQueue>} which implements
 * {@link Provider#get()} from the module's {@code providePlayTracks} method.
 */
public final class FSBrowserFragmentModule$$ModuleAdapter$ProvidePlayTracksProvidesAdapter extends ProvidesBinding<PreparePlayingQueue>
    implements Provider<PreparePlayingQueue> {
  private final FSBrowserFragmentModule module;
  private Binding<PreparePlayingQueueImpl> implBinding;

  public FSBrowserFragmentModule$$ModuleAdapter$ProvidePlayTracksProvidesAdapter(FSBrowserFragmentModule module) {
    super("com.wellelin.beater.core.interactors.player.PreparePlayingQueue", true, "com.wellelin.beater.ui.mediastore.views.FSBrowserFragmentModule", "providePlayTracks");
    this.module = module;
    setLibrary(false);
  }

  @Override public void attach(Linker linker) {
    // Has to run before getPlayTracks or get; until then implBinding is null and those calls fail.
    implBinding = (Binding<PreparePlayingQueueImpl>) linker.requestBinding("com.wellelin.beater.core.interactors.player.impl.PreparePlayingQueueImpl", FSBrowserFragmentModule.class, getClass().getClassLoader());
  }

  public PreparePlayingQueue getPlayTracks() {
    return module.providePlayTracks(implBinding.get());
  }

  @Override public PreparePlayingQueue get() {
    return getPlayTracks();
  }
}
