/*
 * Holds the player screen's view and context, which the caller supplies. It returns them from
 * provider methods marked @Singleton, and returns the base presenter under its interface type.
 */
package com.wellelin.beater.ui.player.injection;

import android.content.Context;

import com.wellelin.beater.ui.player.presenters.IPlayerBaseActivityPresenter;
import com.wellelin.beater.ui.player.presenters.IPlayerBaseActivityPresenter$View;
import com.wellelin.beater.ui.player.presenters.impl.PlayerBaseActivityPresenter;

import javax.inject.Singleton;

public class PlayerActivityModule {

    final IPlayerBaseActivityPresenter$View view;
    final Context context;

    public PlayerActivityModule(IPlayerBaseActivityPresenter$View view, Context context)
    {
        this.view = view;
        this.context = context;
    }

    @Singleton
    public Context provideContext()
    {
        return context;
    }

    @Singleton
    public IPlayerBaseActivityPresenter$View provideView()
    {
        return view;
    }

    @Singleton
    public IPlayerBaseActivityPresenter provideBasePresenter(PlayerBaseActivityPresenter presenter)
    {
        return presenter;
    }
}
