package com.wellelin.beater.ui.mediastore.injection;

/**
 * Injection module for the media store browser fragments; its injectable types are listed in
 * {@code MediaStoreModule$$ModuleAdapter}.
 */
public class MediaStoreModule {
}
