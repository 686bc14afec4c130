/*
 * Dagger binding for DragAndDropListener, which has no dependencies, so there is no attach step.
 * As a non-singleton, each get returns a new listener that still needs its adapter and presenter
 * set.
 */
package com.wellelin.beater.ui.mediastore.presenters.listeners.details;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * Dagger binding that creates {@link DragAndDropListener} instances.
 */
public final class DragAndDropListener$$InjectAdapter extends Binding<DragAndDropListener> implements Provider<DragAndDropListener> {

  public DragAndDropListener$$InjectAdapter() {
    super("com.wellelin.beater.ui.mediastore.presenters.listeners.details.DragAndDropListener", "members/com.wellelin.beater.ui.mediastore.presenters.listeners.details.DragAndDropListener", false, DragAndDropListener.class);
  }
  
  @Override
  public DragAndDropListener get() {
    return new DragAndDropListener();
  }

}
