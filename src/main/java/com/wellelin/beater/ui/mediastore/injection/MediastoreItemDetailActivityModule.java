/*
 * Supplies the item detail screen's dependencies: a DetailPresenterImpl, and the Context passed in
 * when the module is built.
 */
package com.wellelin.beater.ui.mediastore.injection;

import android.content.Context;

import com.wellelin.beater.ui.mediastore.presenters.DetailPresenter;
import com.wellelin.beater.ui.mediastore.presenters.impl.DetailPresenterImpl;

import javax.inject.Singleton;

/**
 * A module to wrap the item detail activity dependencies.
 */
public class MediastoreItemDetailActivityModule
{
    /**
     * Held as given and returned unchanged by providesActivityContext.
     */
    private final Context _context;

    public MediastoreItemDetailActivityModule(final Context context)
    {
        _context = context;
    }

    @Singleton
    public DetailPresenter providesItemDetailPresenter()
    {
        // Each call of this method builds a new instance.
        return new DetailPresenterImpl();
    }

    @Singleton
    public Context providesActivityContext()
    {
        return _context;
    }
}
