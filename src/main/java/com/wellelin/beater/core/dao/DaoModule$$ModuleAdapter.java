/*
 * Registers DaoModule with the injection graph: it tells the graph how to create the module and
 * contributes one provides binding per provider method, each wrapping the same module instance.
 * The graph can use newModule to create the module, then calls getBindings to fill the
 * key-to-binding map. Each adapter links its own dependencies later, in attach.
 */
package com.wellelin.beater.core.dao;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manifest of the {@code DaoModule} object graph.
 */
public final class DaoModule$$ModuleAdapter extends ModuleAdapter<DaoModule> {
  /**
   * No inject targets, static injections or included modules; all work is done through provides
   * bindings.
   */
  private static final String[] INJECTS = new String[] {  };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {  };

  public DaoModule$$ModuleAdapter() {
    // The arguments after the arrays are overrides false, complete false and library true,
    // mirroring the Module annotation.
    super(DaoModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public DaoModule newModule() {
    return new DaoModule();
  }

  @Override
  @SuppressWarnings("unchecked")
  public void getBindings(BindingsGroup map, DaoModule module) {
    map.contributeProvidesBinding("com.wellelin.beater.core.dao.IPlaylistDao", new DaoModule$$ModuleAdapter$ProvidePlaylistDaoProvidesAdapter(module));
    map.contributeProvidesBinding("com.wellelin.beater.utils.IPlayingQueue", new DaoModule$$ModuleAdapter$ProvidePlayingQueueProvidesAdapter(module));
    map.contributeProvidesBinding("com.wellelin.beater.core.dao.ITrackDao", new DaoModule$$ModuleAdapter$ProvideTrackDaoProvidesAdapter(module));
    map.contributeProvidesBinding("com.wellelin.beater.core.dao.ISharedPrefDao", new DaoModule$$ModuleAdapter$ProvideSharedPrefDaoProvidesAdapter(module));
    map.contributeProvidesBinding("com.wellelin.beater.core.dao.IAlbumDao", new DaoModule$$ModuleAdapter$ProvideAlbumDaoProvidesAdapter(module));
    map.contributeProvidesBinding("com.wellelin.beater.core.cache.IPictureCache", new DaoModule$$ModuleAdapter$ProvidePictureCacheProvidesAdapter(module));
    map.contributeProvidesBinding("com.wellelin.beater.core.dao.IArtistDao", new DaoModule$$ModuleAdapter$ProvideArtistDaoProvidesAdapter(module));
    map.contributeProvidesBinding("com.wellelin.beater.core.dao.IQueueDao", new DaoModule$$ModuleAdapter$ProvideIQueueDaoProvidesAdapter(module));
  }
}
