/*
 * Lets the injection graph create and fill FSBrowserFragment. attach looks up the
 * FSBrowserPresenter binding through the linker, and get and injectMembers use it to set the
 * fragment's presenter field. Neither works until attach has run, because presenterBinding is null
 * before that.
 */
package com.wellelin.beater.ui.mediastore.views.fragments;

import com.wellelin.beater.ui.mediastore.presenters.FSBrowserPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class FSBrowserFragment$$InjectAdapter extends Binding<FSBrowserFragment>
        implements MembersInjector<FSBrowserFragment>, Provider<FSBrowserFragment> {
    private Binding<FSBrowserPresenter> presenterBinding;

    public FSBrowserFragment$$InjectAdapter() {
        // The class name is the provide key, the members/ prefixed name is the members key, and
        // false marks the binding as not a singleton.
        super("com.wellelin.beater.ui.mediastore.views.fragments.FSBrowserFragment", "members/com.wellelin.beater.ui.mediastore.views.fragments.FSBrowserFragment", false, FSBrowserFragment.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        presenterBinding = (Binding<FSBrowserPresenter>) linker.requestBinding("com.wellelin.beater.ui.mediastore.presenters.FSBrowserPresenter", FSBrowserFragment.class, getClass().getClassLoader());
    }

    @Override
    public FSBrowserFragment get() {
        FSBrowserFragment result = new FSBrowserFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(FSBrowserFragment object) {
        // A presenter is requested from the binding on every call, so sharing between injections
        // depends on how FSBrowserPresenter is bound.
        object.presenter = presenterBinding.get();
    }
}
