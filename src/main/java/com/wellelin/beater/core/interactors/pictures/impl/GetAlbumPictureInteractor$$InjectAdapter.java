/*
 * Lets the dependency injection graph construct GetAlbumPictureInteractor: attach looks up
 * bindings for the executor, UI thread, album DAO and picture cache by their type-name keys, and
 * get builds a new interactor from their current values. attach has to run before get, since the
 * binding fields stay null until then.
 */
package com.wellelin.beater.core.interactors.pictures.impl;

import com.wellelin.beater.core.cache.IPictureCache;
import com.wellelin.beater.core.dao.IAlbumDao;
import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.executor.UIThread;

import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class GetAlbumPictureInteractor$$InjectAdapter extends Binding<GetAlbumPictureInteractor>
    implements Provider<GetAlbumPictureInteractor> {
  private Binding<IExecutor> executorBinding;
  private Binding<UIThread> uiThread;
  private Binding<IAlbumDao> albumDao;
  private Binding<IPictureCache> pictureCache;

  public GetAlbumPictureInteractor$$InjectAdapter() {
    // The first key is what dependents request; false means the binding is not scoped as a
    // singleton.
    super("com.wellelin.beater.core.interactors.pictures.impl.GetAlbumPictureInteractor", "members/com.wellelin.beater.core.interactors.pictures.impl.GetAlbumPictureInteractor", false, GetAlbumPictureInteractor.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key must equal the name another module binds; the interactor class is passed as the
    // requester for error reports.
    executorBinding = (Binding<IExecutor>) linker.requestBinding("com.wellelin.beater.core.executor.IExecutor", GetAlbumPictureInteractor.class, getClass().getClassLoader());
    uiThread = (Binding<UIThread>) linker.requestBinding("com.wellelin.beater.core.executor.UIThread", GetAlbumPictureInteractor.class, getClass().getClassLoader());
    albumDao = (Binding<IAlbumDao>) linker.requestBinding("com.wellelin.beater.core.dao.IAlbumDao", GetAlbumPictureInteractor.class, getClass().getClassLoader());
    pictureCache = (Binding<IPictureCache>) linker.requestBinding("com.wellelin.beater.core.cache.IPictureCache", GetAlbumPictureInteractor.class, getClass().getClassLoader());
  }

  @Override
  public GetAlbumPictureInteractor get() {
    // Arguments follow the constructor's parameter order.
    return new GetAlbumPictureInteractor(executorBinding.get(), uiThread.get(), albumDao.get(), pictureCache.get());
  }
}
