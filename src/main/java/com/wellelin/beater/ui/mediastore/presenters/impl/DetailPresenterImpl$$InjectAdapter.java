/*
 * Builds DetailPresenterImpl objects for Dagger and fills their fourteen injected fields. The
 * linker first calls attach, which looks up one binding per dependency by its string key and
 * stores it in a field. get then creates a presenter with the no-argument constructor and hands it
 * to injectMembers. injectMembers copies a value from each stored binding into the matching
 * package-private field of the presenter, which it can reach because both classes share a package.
 * attach must run before get or injectMembers, since until then every binding field is null.
 */
package com.wellelin.beater.ui.mediastore.presenters.impl;

import android.content.Context;

import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.interactors.mediastore.GetIllustration;
import com.wellelin.beater.core.interactors.mediastore.GetItemsFactory;
import com.wellelin.beater.core.interactors.playlists.GetPlaylists;
import com.wellelin.beater.ui.mediastore.presenters.listeners.ActionOnRootItemsFactory;
import com.wellelin.beater.ui.mediastore.presenters.listeners.BulkActionOnItemsFactory;
import com.wellelin.beater.ui.mediastore.presenters.listeners.details.DetailItemClickHandlerFactory;
import com.wellelin.beater.ui.mediastore.presenters.listeners.details.DetailListSelectionModeFactory;
import com.wellelin.beater.ui.mediastore.presenters.listeners.details.DragAndDropListener;
import com.wellelin.beater.ui.mediastore.presenters.listeners.details.RootItemMenuFactory;
import com.wellelin.beater.ui.mediastore.presenters.menu.actions.rootitems.MenuItemActionHandler;
import com.wellelin.beater.ui.mediastore.views.adapters.AdapterFactory;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * Dagger binding that creates {@link DetailPresenterImpl} instances and injects their fields.
 */
public final class DetailPresenterImpl$$InjectAdapter extends Binding<DetailPresenterImpl> implements Provider<DetailPresenterImpl>, MembersInjector<DetailPresenterImpl> {
  /**
   * One binding per injected presenter field. Each stays null until attach assigns it, and
   * injectMembers reads all of them.
   */
  private Binding<Context> contextBinding;
  private Binding<GetIllustration> illustrationBinding;
  private Binding<GetItemsFactory> itemsFactoryBinding;
  private Binding<AdapterFactory> adapterFactoryBinding;
  private Binding<DetailItemClickHandlerFactory> itemClickBinding;
  private Binding<DetailListSelectionModeFactory> selectionModeBinding;
  private Binding<RootItemMenuFactory> rootItemMenuBinding;
  private Binding<MenuItemActionHandler> menuItemActionBinding;
  private Binding<BulkActionOnItemsFactory> bulkActionBinding;
  private Binding<ActionOnRootItemsFactory> actionOnRootBinding;
  private Binding<IExecutor> executorBinding;
  private Binding<UIThread> uiThreadBinding;
  private Binding<GetPlaylists> playlistsBinding;
  private Binding<DragAndDropListener> dragDropBinding;

  /**
   * The first key is used to provide the presenter and the second, with the members/ prefix, to
   * inject its fields only. false marks the binding as not a singleton, and the class is named as
   * the one that requires the dependencies.
   */
  public DetailPresenterImpl$$InjectAdapter() {
    super("com.wellelin.beater.ui.mediastore.presenters.impl.DetailPresenterImpl", "members/com.wellelin.beater.ui.mediastore.presenters.impl.DetailPresenterImpl", false, DetailPresenterImpl.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The part before the slash is the InjectActivityContext qualifier, so this asks for the
    // Context bound under that qualifier and not a plain Context. Each request names
    // DetailPresenterImpl as the requiring class and passes this class's loader for finding other
    // bindings.
    contextBinding = (Binding<Context>) linker.requestBinding("@com.wellelin.beater.utils.injection.InjectActivityContext()/android.content.Context", DetailPresenterImpl.class, getClass().getClassLoader());
    illustrationBinding = (Binding<GetIllustration>) linker.requestBinding("com.wellelin.beater.core.interactors.mediastore.GetIllustration", DetailPresenterImpl.class, getClass().getClassLoader());
    itemsFactoryBinding = (Binding<GetItemsFactory>) linker.requestBinding("com.wellelin.beater.core.interactors.mediastore.GetItemsFactory", DetailPresenterImpl.class, getClass().getClassLoader());
    adapterFactoryBinding = (Binding<AdapterFactory>) linker.requestBinding("com.wellelin.beater.ui.mediastore.views.adapters.AdapterFactory", DetailPresenterImpl.class, getClass().getClassLoader());
    itemClickBinding = (Binding<DetailItemClickHandlerFactory>) linker.requestBinding("com.wellelin.beater.ui.mediastore.presenters.listeners.details.DetailItemClickHandlerFactory", DetailPresenterImpl.class, getClass().getClassLoader());
    selectionModeBinding = (Binding<DetailListSelectionModeFactory>) linker.requestBinding("com.wellelin.beater.ui.mediastore.presenters.listeners.details.DetailListSelectionModeFactory", DetailPresenterImpl.class, getClass().getClassLoader());
    rootItemMenuBinding = (Binding<RootItemMenuFactory>) linker.requestBinding("com.wellelin.beater.ui.mediastore.presenters.listeners.details.RootItemMenuFactory", DetailPresenterImpl.class, getClass().getClassLoader());
    menuItemActionBinding = (Binding<MenuItemActionHandler>) linker.requestBinding("com.wellelin.beater.ui.mediastore.presenters.menu.actions.rootitems.MenuItemActionHandler", DetailPresenterImpl.class, getClass().getClassLoader());
    bulkActionBinding = (Binding<BulkActionOnItemsFactory>) linker.requestBinding("com.wellelin.beater.ui.mediastore.presenters.listeners.BulkActionOnItemsFactory", DetailPresenterImpl.class, getClass().getClassLoader());
    actionOnRootBinding = (Binding<ActionOnRootItemsFactory>) linker.requestBinding("com.wellelin.beater.ui.mediastore.presenters.listeners.ActionOnRootItemsFactory", DetailPresenterImpl.class, getClass().getClassLoader());
    executorBinding = (Binding<IExecutor>) linker.requestBinding("com.wellelin.beater.core.executor.IExecutor", DetailPresenterImpl.class, getClass().getClassLoader());
    uiThreadBinding = (Binding<UIThread>) linker.requestBinding("com.wellelin.beater.core.executor.UIThread", DetailPresenterImpl.class, getClass().getClassLoader());
    playlistsBinding = (Binding<GetPlaylists>) linker.requestBinding("com.wellelin.beater.core.interactors.playlists.GetPlaylists", DetailPresenterImpl.class, getClass().getClassLoader());
    dragDropBinding = (Binding<DragAndDropListener>) linker.requestBinding("com.wellelin.beater.ui.mediastore.presenters.listeners.details.DragAndDropListener", DetailPresenterImpl.class, getClass().getClassLoader());
  }

  /**
   * Each call builds a new presenter and caches nothing here, which fits the false singleton flag
   * given to the constructor.
   */
  @Override
  public DetailPresenterImpl get() {
    DetailPresenterImpl result = new DetailPresenterImpl();
    injectMembers(result);
    return result;
  }

  /**
   * Calls get on every binding and stores the result in the field of the same type. The
   * presenter's constructor is empty, so these assignments are all the setup it gets before
   * attachView.
   */
  @Override
  public void injectMembers(DetailPresenterImpl object) {
    object.context = contextBinding.get();
    object.illustrationInteractor = illustrationBinding.get();
    object.itemsFactory = itemsFactoryBinding.get();
    object.adapterFactory = adapterFactoryBinding.get();
    object.itemClickHandlerFactory = itemClickBinding.get();
    object.selectionModeFactory = selectionModeBinding.get();
    object.rootItemMenuFactory = rootItemMenuBinding.get();
    object.menuItemActionHandler = menuItemActionBinding.get();
    object.bulkActionFactory = bulkActionBinding.get();
    object.actionOnRootItemsFactory = actionOnRootBinding.get();
    object.executor = executorBinding.get();
    object.uiThread = uiThreadBinding.get();
    object.playlistsInteractor = playlistsBinding.get();
    object.dragAndDropListener = dragDropBinding.get();
  }
}
