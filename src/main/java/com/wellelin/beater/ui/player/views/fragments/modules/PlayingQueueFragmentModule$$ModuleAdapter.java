/*
 * Describes PlayingQueueFragmentModule to the graph: which types it can inject and which keyed
 * bindings it adds. addBindings creates one provides adapter per module method, each sharing the
 * same module instance.
 */
package com.wellelin.beater.ui.player.views.fragments.modules;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class PlayingQueueFragmentModule$$ModuleAdapter extends ModuleAdapter {
  /**
   * The "members/" prefix registers members injection of PlayingQueueFragment, so the fragment's
   * injected fields are filled from this graph.
   */
  private static final String[] injectableTypes = { "members/com.wellelin.beater.ui.player.views.fragments.PlayingQueueFragment", };
  private static final Class<?>[] staticInjections = { };
  private static final Class<?>[] includes = { };

  @Override
public void getBindings(BindingsGroup bindings, Object module) {
  // The graph passes the module as Object, and the cast assumes it is a
  // PlayingQueueFragmentModule.
  addBindings(bindings,(PlayingQueueFragmentModule)module);
}

  public PlayingQueueFragmentModule$$ModuleAdapter() {
    // The flags read overrides false, complete false and library true. Complete false lets
    // bindings such as IPlayingQueue and IPictureCache come from outside this module.
    super(PlayingQueueFragmentModule.class, injectableTypes, staticInjections, false,
        includes, false, true);
  }

  public void addBindings(BindingsGroup bindings, PlayingQueueFragmentModule module) {
    // Each key here must equal the key its adapter passes to super, or lookups and registration
    // would disagree.
    bindings.contributeProvidesBinding("@com.wellelin.beater.utils.injection.InjectActivityContext()/android.content.Context", new PlayingQueueFragmentModule$$ModuleAdapter$ProvideActivityContextProvidesAdapter(module));
    bindings.contributeProvidesBinding("@com.wellelin.beater.utils.injection.InjectActivity()/android.app.Activity", new PlayingQueueFragmentModule$$ModuleAdapter$ProvideActivityProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.wellelin.beater.ui.player.presenters.IPlayingQueuePresenter$View", new PlayingQueueFragmentModule$$ModuleAdapter$ProvideViewProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.wellelin.beater.ui.player.presenters.IPlayingQueuePresenter", new PlayingQueueFragmentModule$$ModuleAdapter$ProvidePresenterProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.wellelin.beater.ui.player.views.cover.adapter.QueueTrackAdapter", new PlayingQueueFragmentModule$$ModuleAdapter$ProvideQueueTrackAdapterProvidesAdapter(module));
  }
}
