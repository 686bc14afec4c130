/*
 * Describes PlayerInteractorsModule to the object graph: which classes it can inject members into,
 * whether it is complete or a library, and how to build and register its bindings. newModule
 * creates the module when the graph is not given one. getBindings then registers one provides
 * adapter per module method, each built around the same module instance so that every adapter
 * calls that object's methods. The keys contributed here must match the keys each adapter passes
 * to its own constructor.
 */
package com.wellelin.beater.core.interactors.player.injection;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@link com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule PlayerInteractorsModule}.
 */
public final class PlayerInteractorsModule$$ModuleAdapter extends ModuleAdapter {
  /**
   * The members prefix marks member-injection keys. Each entry corresponds to a class in the
   * injects list of the Module annotation, so changing that list means changing these strings too.
   */
  private static final String[] INJECTS = { "members/com.wellelin.beater.ui.mediastore.views.fragments.TrackBrowserFragment", "members/com.wellelin.beater.ui.mediastore.views.MediaStoreActivityBase", "members/com.wellelin.beater.ui.mediastore.views.MediaStoreActivity", };
  /**
   * Both arrays are empty: the module declares no static injections and includes no other modules.
   */
  private static final Class<?>[] STATICS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public PlayerInteractorsModule$$ModuleAdapter() {
    // The flags match the Module annotation: overrides false, complete false and library true.
    // Incomplete means dependencies such as the implementation classes may come from other
    // modules. Library means unused bindings are not reported.
    super(com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule.class, INJECTS, STATICS, false, INCLUDES, false, true);
  }

  /**
   * Used when the graph is created without an explicit module instance. It relies on the module's
   * public no-argument constructor.
   */
  public PlayerInteractorsModule newModule() {
    return new PlayerInteractorsModule();
  }

  /**
   * The graph passes the module as Object. The cast holds because this adapter only handles
   * PlayerInteractorsModule.
   */
  @Override public void getBindings(BindingsGroup map, Object module) {
    addBindings(map, (PlayerInteractorsModule) module);
  }

  /**
   * Registers 19 bindings, one for each Provides method of the module. Every adapter receives the
   * same module, so all of them call into that single instance.
   */
  public void addBindings(BindingsGroup map, PlayerInteractorsModule module) {
    // Each key is the full name of the provided interface. It must equal the key that adapter
    // passes to its constructor.
    map.contributeProvidesBinding("com.wellelin.beater.core.interactors.player.ChangeRepeatMode", new PlayerInteractorsModule$$ModuleAdapter$ProvideChangeRepeatModeInteractorProvidesAdapter(module));
    map.contributeProvidesBinding("com.wellelin.beater.core.interactors.player.GetAutomixState", new PlayerInteractorsModule$$ModuleAdapter$ProvideGetAutomixStateInteractorProvidesAdapter(module));
    map.contributeProvidesBinding("com.wellelin.beater.core.interactors.player.GetCurrentTrack", new PlayerInteractorsModule$$ModuleAdapter$ProvideGetCurrentTrackInteractorProvidesAdapter(module));
    map.contributeProvidesBinding("com.wellelin.beater.core.interactors.player.GetPlayingProgress", new PlayerInteractorsModule$$ModuleAdapter$ProvideGetPlayingProgressInteractorProvidesAdapter(module));
    map.contributeProvidesBinding("com.wellelin.beater.core.interactors.player.GetPlayingStatus", new PlayerInteractorsModule$$ModuleAdapter$ProvideGetPlayingStatusProvidesAdapter(module));
    map.contributeProvidesBinding("com.wellelin.beater.core.interactors.player.GetRepeatMode", new PlayerInteractorsModule$$ModuleAdapter$ProvideGetRepeatModeProvidesAdapter(module));
    map.contributeProvidesBinding("com.wellelin.beater.core.interactors.player.GetShuffleState", new PlayerInteractorsModule$$ModuleAdapter$ProvideGetShuffleStateProvidesAdapter(module));
    map.contributeProvidesBinding("com.wellelin.beater.core.interactors.player.GoToNextTrack", new PlayerInteractorsModule$$ModuleAdapter$ProvideGoToNextTrackProvidesAdapter(module));
    map.contributeProvidesBinding("com.wellelin.beater.core.interactors.player.GoToPreviousTrack", new PlayerInteractorsModule$$ModuleAdapter$ProvideGoToPreviousTrackProvidesAdapter(module));
    map.contributeProvidesBinding("com.wellelin.beater.core.interactors.player.PlayButton", new PlayerInteractorsModule$$ModuleAdapter$ProvidePlayButtonProvidesAdapter(module));
    map.contributeProvidesBinding("com.wellelin.beater.core.interactors.player.PlayTrackAtPosition", new PlayerInteractorsModule$$ModuleAdapter$ProvidePlayTrackAtPositionProvidesAdapter(module));
    map.contributeProvidesBinding("com.wellelin.beater.core.interactors.player.SeekToPlayingPosition", new PlayerInteractorsModule$$ModuleAdapter$ProvideSeekToPlayingPositionProvidesAdapter(module));
    map.contributeProvidesBinding("com.wellelin.beater.core.interactors.player.ShuffleTrack", new PlayerInteractorsModule$$ModuleAdapter$ProvideShuffleTrackProvidesAdapter(module));
    map.contributeProvidesBinding("com.wellelin.beater.core.interactors.player.StopPlayback", new PlayerInteractorsModule$$ModuleAdapter$ProvideStopPlaybackProvidesAdapter(module));
    map.contributeProvidesBinding("com.wellelin.beater.core.interactors.player.ToggleAutomix", new PlayerInteractorsModule$$ModuleAdapter$ProvideToggleAutomixProvidesAdapter(module));
    // FavoriteUpdate belongs to the playlists package but is still registered by this player
    // module.
    map.contributeProvidesBinding("com.wellelin.beater.core.interactors.playlists.FavoriteUpdate", new PlayerInteractorsModule$$ModuleAdapter$ProvideFavoriteUpdateInteractorProvidesAdapter(module));
    map.contributeProvidesBinding("com.wellelin.beater.core.interactors.player.PlayAlbumFromPosition", new PlayerInteractorsModule$$ModuleAdapter$ProvidePlayAlbumFromPositionProvidesAdapter(module));
    map.contributeProvidesBinding("com.wellelin.beater.core.interactors.player.PlayPlaylistFromPosition", new PlayerInteractorsModule$$ModuleAdapter$ProvidePlayPlaylistFromPositionProvidesAdapter(module));
    // The PreparePlayingQueue key is served by the adapter named after providePlayTracks, the
    // module method that returns it.
    map.contributeProvidesBinding("com.wellelin.beater.core.interactors.player.PreparePlayingQueue", new PlayerInteractorsModule$$ModuleAdapter$ProvidePlayTracksProvidesAdapter(module));
  }
}
