/*
 * Lets the injection graph create and fill DetailFragment. attach asks the linker for the
 * DetailPresenter binding, and both get and injectMembers then use it to set the fragment's
 * presenter field. attach must therefore run before either of them, since presenterBinding is null
 * until then.
 */
package com.wellelin.beater.ui.mediastore.views.fragments;

import com.wellelin.beater.ui.mediastore.presenters.DetailPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class DetailFragment$$InjectAdapter extends Binding<DetailFragment>
        implements MembersInjector<DetailFragment>, Provider<DetailFragment> {
    private Binding<DetailPresenter> presenterBinding;

    public DetailFragment$$InjectAdapter() {
        // The provide key is the class name and the members key carries the members/ prefix; false
        // marks the binding as not a singleton, and the class is recorded as what requires it.
        super("com.wellelin.beater.ui.mediastore.views.fragments.DetailFragment", "members/com.wellelin.beater.ui.mediastore.views.fragments.DetailFragment", false, DetailFragment.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        presenterBinding = (Binding<DetailPresenter>) linker.requestBinding("com.wellelin.beater.ui.mediastore.presenters.DetailPresenter", DetailFragment.class, getClass().getClassLoader());
    }

    @Override
    public DetailFragment get() {
        DetailFragment result = new DetailFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(DetailFragment object) {
        // Each call asks the binding for a presenter, so whether separate injections share one
        // instance depends on how DetailPresenter is bound.
        object.presenter = presenterBinding.get();
    }
}
