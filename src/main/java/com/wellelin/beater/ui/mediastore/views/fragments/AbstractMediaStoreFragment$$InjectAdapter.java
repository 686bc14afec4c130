/*
 * Injects the EventBus field of AbstractMediaStoreFragment for Dagger. The constructor registers
 * the class under its members key, with no provide key and no singleton scope. attach asks the
 * linker for the EventBus binding, and it must run before injectMembers, which reads that binding.
 */
package com.wellelin.beater.ui.mediastore.views.fragments;

import com.wellelin.beater.core.events.EventBus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

public final class AbstractMediaStoreFragment$$InjectAdapter extends Binding<AbstractMediaStoreFragment> implements MembersInjector<AbstractMediaStoreFragment> {
  private Binding<EventBus> eventBus;

  public AbstractMediaStoreFragment$$InjectAdapter() {
    super(null, "members/com.wellelin.beater.ui.mediastore.views.fragments.AbstractMediaStoreFragment", false, AbstractMediaStoreFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    eventBus = (Binding<EventBus>) linker.requestBinding("com.wellelin.beater.core.events.EventBus", AbstractMediaStoreFragment.class, getClass().getClassLoader());
  }

  @Override
  public void injectMembers(AbstractMediaStoreFragment object) {
    object.eventBus = eventBus.get();
  }
}
