/*
 * Dagger binding that builds PlaybackFragment instances and fills their presenter field. Linking
 * must come first: attach resolves the IPlaybackPresenter binding, and only then can get or
 * injectMembers run, because each of them reads that binding.
 */
package com.wellelin.beater.ui.player.views.fragments;

import com.wellelin.beater.ui.player.presenters.IPlaybackPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * A binding from a controller to its dependencies.
 */
public final class PlaybackFragment$$InjectAdapter extends Binding implements MembersInjector, Provider {
    /**
     * Null until attach(Linker) runs, so injectMembers must not be called before linking.
     */
    private Binding presenterBinding;

    public PlaybackFragment$$InjectAdapter() {
        // Registers under both the provide key and the members key; false marks the binding as
        // non-singleton, so each get builds a new fragment.
        super("com.wellelin.beater.ui.player.views.fragments.PlaybackFragment", "members/com.wellelin.beater.ui.player.views.fragments.PlaybackFragment", false, PlaybackFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        // Looks the presenter up by the interface's key, so whichever module binds
        // IPlaybackPresenter decides the concrete type; PlaybackFragment.class is passed as the
        // class that requires it.
        presenterBinding = linker.requestBinding("com.wellelin.beater.ui.player.presenters.IPlaybackPresenter", PlaybackFragment.class, getClass().getClassLoader());
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public PlaybackFragment provideInstance() {
        PlaybackFragment result = new PlaybackFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(Object object) {
        // Any object that is not a PlaybackFragment fails here with a ClassCastException.
        injectMembers((PlaybackFragment) object);
    }

    public void injectMembers(PlaybackFragment object) {
        object.presenter = (IPlaybackPresenter) presenterBinding.get();
    }

}
