/*
 * Dagger binding that performs members injection for MediaStoreActivityBase and provides no
 * constructor. The linker calls attach first, which resolves the IPlayingQueue binding and the
 * BaseActivity members binding. injectMembers then fills playingQueue and passes the same object
 * to the superclass binding, so fields declared in BaseActivity are filled too.
 */
package com.wellelin.beater.ui.mediastore.views;

import com.wellelin.beater.ui.commons.BaseActivity;
import com.wellelin.beater.utils.IPlayingQueue;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

public final class MediaStoreActivityBase$$InjectAdapter extends Binding<MediaStoreActivityBase>
  implements MembersInjector<MediaStoreActivityBase> {
  private Binding<IPlayingQueue> queueBinding;
  private Binding<BaseActivity> baseActivityBinding;

  public MediaStoreActivityBase$$InjectAdapter() {
    super(null, "members/com.wellelin.beater.ui.mediastore.views.MediaStoreActivityBase", false, MediaStoreActivityBase.class);
  }

  @Override public void attach(Linker linker) {
    queueBinding = (Binding<IPlayingQueue>) linker.requestBinding("com.wellelin.beater.utils.IPlayingQueue", MediaStoreActivityBase.class, getClass().getClassLoader());
    baseActivityBinding = (Binding<BaseActivity>) linker.requestBinding("members/com.wellelin.beater.ui.commons.BaseActivity", MediaStoreActivityBase.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Both bindings are null until attach has run, so this must not be called before linking.
   */
  @Override public void injectMembers(MediaStoreActivityBase object) {
    object.playingQueue = queueBinding.get();
    baseActivityBinding.injectMembers(object);
  }
}
