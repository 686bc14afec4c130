/*
 * Describes PlaybackFragmentModule to Dagger's object graph. It serves injection of
 * PlaybackFragment's members only. It registers two provides bindings, one for the presenter's
 * view and one for the presenter, both wrapping the module instance passed to getBindings.
 */
package com.wellelin.beater.ui.player.views.fragments.modules;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class PlaybackFragmentModule$$ModuleAdapter extends ModuleAdapter<PlaybackFragmentModule> {
  private static final String[] INJECTS = { "members/com.wellelin.beater.ui.player.views.fragments.PlaybackFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public PlaybackFragmentModule$$ModuleAdapter() {
    // The complete flag is false, so the PlaybackPresenter binding that the presenter adapter
    // requests may come from outside this module.
    super(PlaybackFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public void getBindings(BindingsGroup map, PlaybackFragmentModule module) {
    map.contributeProvidesBinding("com.wellelin.beater.ui.player.presenters.IPlaybackPresenter$View", new PlaybackFragmentModule$$ModuleAdapter$ProvideViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.wellelin.beater.ui.player.presenters.IPlaybackPresenter", new PlaybackFragmentModule$$ModuleAdapter$ProvidePresenterProvidesAdapter(module));
  }
}
