/*
 * Lists a folder's contents as a FolderListing for the UI layer.
 */
package com.wellelin.beater.core.interactors.mediastore;

import com.wellelin.beater.ui.mediastore.views.model.FolderListing;

import java.io.File;

public interface ListDirectory {
    FolderListing listFolder(File folderURI);
}
