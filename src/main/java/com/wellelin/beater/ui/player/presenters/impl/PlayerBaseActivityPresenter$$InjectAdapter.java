/*
 * Supplies PlayerBaseActivityPresenter instances to the Dagger object graph. attach resolves seven
 * bindings by key through the Linker. get builds the presenter from the context and view bindings,
 * then passes it to injectMembers, which fills the remaining five fields from the other bindings.
 * attach must run before get or injectMembers, since until then every binding field is null and
 * either call throws a NullPointerException. Each binding's get is called on every use, so the
 * instance a field receives depends on how that binding is scoped.
 */
package com.wellelin.beater.ui.player.presenters.impl;

import android.content.Context;

import com.wellelin.beater.core.dao.ISharedPrefDao;
import com.wellelin.beater.core.interactors.player.GetAutomixState;
import com.wellelin.beater.core.interactors.player.ToggleAutomix;
import com.wellelin.beater.core.interactors.playlists.AddQueueToPlaylist;
import com.wellelin.beater.core.interactors.playlists.GetPlaylists;
import com.wellelin.beater.ui.player.presenters.IPlayerBaseActivityPresenter;
import com.wellelin.beater.ui.player.presenters.IPlayerBaseActivityPresenter$View;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * Injection adapter for PlayerBaseActivityPresenter
 */
public final class PlayerBaseActivityPresenter$$InjectAdapter extends Binding<PlayerBaseActivityPresenter>
    implements MembersInjector<PlayerBaseActivityPresenter>, Provider<PlayerBaseActivityPresenter> {

    /**
     * Resolved under a key that carries the InjectActivityContext qualifier, so only a Context
     * bound with that qualifier matches, not a plain Context.
     */
    private Binding<Context> contextBinding;
    private Binding<IPlayerBaseActivityPresenter$View> viewBinding;
    private Binding<GetPlaylists> playlistsBinding;
    private Binding<AddQueueToPlaylist> addQueueBinding;
    private Binding<GetAutomixState> automixStateBinding;
    private Binding<ToggleAutomix> toggleAutomixBinding;
    private Binding<ISharedPrefDao> sharedPrefBinding;

    public PlayerBaseActivityPresenter$$InjectAdapter() {
        // The first key is used when providing instances and the members/ key for members-only
        // injection; false marks the binding as not a singleton, so each get call builds a new
        // presenter.
        super("com.wellelin.beater.ui.player.presenters.impl.PlayerBaseActivityPresenter",
              "members/com.wellelin.beater.ui.player.presenters.impl.PlayerBaseActivityPresenter",
             false, PlayerBaseActivityPresenter.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // Each key is the fully qualified type name, preceded by the qualifier annotation when
        // there is one; PlayerBaseActivityPresenter.class is recorded as the type that required
        // the binding.
        contextBinding = (Binding<Context>) linker.requestBinding("@com.wellelin.beater.utils.injection.InjectActivityContext()/android.content.Context", PlayerBaseActivityPresenter.class,
                getClass().getClassLoader());
        viewBinding = (Binding<IPlayerBaseActivityPresenter$View>) linker.requestBinding("com.wellelin.beater.ui.player.presenters.IPlayerBaseActivityPresenter$View", PlayerBaseActivityPresenter.class,
                getClass().getClassLoader());
        playlistsBinding = (Binding<GetPlaylists>) linker.requestBinding("com.wellelin.beater.core.interactors.playlists.GetPlaylists", PlayerBaseActivityPresenter.class,
                getClass().getClassLoader());
        addQueueBinding = (Binding<AddQueueToPlaylist>) linker.requestBinding("com.wellelin.beater.core.interactors.playlists.AddQueueToPlaylist", PlayerBaseActivityPresenter.class,
                getClass().getClassLoader());
        automixStateBinding = (Binding<GetAutomixState>) linker.requestBinding("com.wellelin.beater.core.interactors.player.GetAutomixState", PlayerBaseActivityPresenter.class,
                getClass().getClassLoader());
        toggleAutomixBinding = (Binding<ToggleAutomix>) linker.requestBinding("com.wellelin.beater.core.interactors.player.ToggleAutomix", PlayerBaseActivityPresenter.class,
                getClass().getClassLoader());
        sharedPrefBinding = (Binding<ISharedPrefDao>) linker.requestBinding("com.wellelin.beater.core.dao.ISharedPrefDao", PlayerBaseActivityPresenter.class,
                getClass().getClassLoader());
    }

    @Override
    public PlayerBaseActivityPresenter get() {
        // Only the context and view go through the constructor; the interactors and the DAO are
        // set afterwards, so they are still null while the constructor runs.
        PlayerBaseActivityPresenter playerBaseActivityPresenter =
                new PlayerBaseActivityPresenter(contextBinding.get(), viewBinding.get());
        injectMembers(playerBaseActivityPresenter);
        return playerBaseActivityPresenter;
    }

    @Override
    public void injectMembers(PlayerBaseActivityPresenter playerBaseActivityPresenter) {
        // These assignments work only because the presenter's fields are package-private and this
        // class shares its package.
        playerBaseActivityPresenter.getPlaylists = playlistsBinding.get();
        playerBaseActivityPresenter.addQueueToPlaylist = addQueueBinding.get();
        playerBaseActivityPresenter.getAutomixState = automixStateBinding.get();
        playerBaseActivityPresenter.toggleAutomix = toggleAutomixBinding.get();
        playerBaseActivityPresenter.sharedPrefDao = sharedPrefBinding.get();
    }

}
