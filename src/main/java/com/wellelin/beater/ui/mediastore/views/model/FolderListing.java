/*
 * Pairs a directory's File with a list of items for it; getPath returns that file's absolute path.
 */
package com.wellelin.beater.ui.mediastore.views.model;

import java.io.File;
import java.util.List;

public class FolderListing {

    private final File file;
    private final List items;

    public FolderListing(File file, List items) {
        this.file = file;
        this.items = items;
    }

    public List getItems() {
        return items;
    }

    public String getPath() {
        return file.getAbsolutePath();
    }

}
