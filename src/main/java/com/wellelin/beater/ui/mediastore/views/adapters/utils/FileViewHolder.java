/*
 * Holds the name, file-count and icon views of one file row and fills them.
 */
package com.wellelin.beater.ui.mediastore.views.adapters.utils;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.wellelin.beater.paid.R;

public class FileViewHolder {
    @Bind(R.id.content_count)
    protected TextView contentCount;
    @Bind(R.id.file_name)
    protected TextView name;

    @Bind(R.id.icon_view)
    protected ImageView handler;

    public void setName(String name) {
        this.name.setText(name);
    }

    /**
     * A count of -1 blanks the text; any other count picks the plural form of numberOfFiles and is
     * also its format argument.
     */
    public void setContentCount(int count) {
        if (count == -1) {
            contentCount.setText("");
        } else {
            String text = contentCount.getContext().getResources().getQuantityString(R.plurals.numberOfFiles, count, count);
            contentCount.setText(text);
        }
    }

    /**
     * handler is null for layouts without icon_view, so this needs a layout that has one.
     */
    public void setHandler(int resId) {
        this.handler.setImageResource(resId);
    }
}
