/*
 * Describes MediaStoreModule to the Dagger 1 runtime: the classes it can inject, its flags, how to
 * create it, and the seven provider bindings it adds. getBindings creates one adapter per provide
 * method, and all of them share the same module instance. Each adapter is keyed by the fully
 * qualified interface name that injection points request.
 */
package com.wellelin.beater.ui.mediastore;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manager of modules and provides a way to locate a module and create adapters for types.
 *
 * @see dagger.Module
 */
public final class MediaStoreModule$$ModuleAdapter extends ModuleAdapter<MediaStoreModule> {
  /**
   * Entries prefixed with "members/" are members-injection keys, so FooterPresenterImpl and
   * FooterFragment can have their fields injected from a graph that includes this module.
   */
  private static final String[] INJECTS = { "members/com.wellelin.beater.ui.mediastore.presenters.impl.FooterPresenterImpl", "members/com.wellelin.beater.ui.mediastore.views.fragments.FooterFragment", };

  private static final Class<?>[] STATIC_INJECTIONS = {  };

  private static final Class<?>[] INCLUDES = {  };

  public MediaStoreModule$$ModuleAdapter() {
    // complete is false because the interactor implementations are resolved outside this module;
    // library true suppresses unused-binding complaints.
    super(MediaStoreModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /* complete */, true /* library */);
  }

  @Override public MediaStoreModule newModule() {
    // The module has no constructor arguments, so the runtime can create it whenever no instance
    // is supplied.
    return new MediaStoreModule();
  }

  @Override @SuppressWarnings("unchecked")
  public void getBindings(BindingsGroup map, MediaStoreModule module) {
    // Each key must match the string its adapter passes to the ProvidesBinding constructor,
    // because lookups go by that key.
    map.contributeProvidesBinding("com.wellelin.beater.core.interactors.player.GetCurrentTrack", new MediaStoreModule$$ModuleAdapter$ProvideGetCurrentTrackInteractorProvidesAdapter(module));
    map.contributeProvidesBinding("com.wellelin.beater.core.interactors.pictures.GetAlbumPicture", new MediaStoreModule$$ModuleAdapter$ProvideGetAlbumPictureInteractorProvidesAdapter(module));
    map.contributeProvidesBinding("com.wellelin.beater.core.interactors.player.PlayButton", new MediaStoreModule$$ModuleAdapter$ProvideGetPlayButtonInteractorProvidesAdapter(module));
    map.contributeProvidesBinding("com.wellelin.beater.core.interactors.player.GoToNextTrack", new MediaStoreModule$$ModuleAdapter$ProvideGoToNextTrackProvidesAdapter(module));
    map.contributeProvidesBinding("com.wellelin.beater.core.interactors.player.GoToPreviousTrack", new MediaStoreModule$$ModuleAdapter$ProvideGoToPreviousTrackProvidesAdapter(module));
    map.contributeProvidesBinding("com.wellelin.beater.core.interactors.player.StopPlayback", new MediaStoreModule$$ModuleAdapter$ProvideStopPlaybackProvidesAdapter(module));
    map.contributeProvidesBinding("com.wellelin.beater.core.interactors.player.GetPlayingStatus", new MediaStoreModule$$ModuleAdapter$ProvideGetPlayingStatusProvidesAdapter(module));
  }
}
