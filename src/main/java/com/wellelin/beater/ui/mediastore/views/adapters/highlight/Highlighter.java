package com.wellelin.beater.ui.mediastore.views.adapters.highlight;

import android.text.Html;
import android.text.Spanned;

import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * Shows text as Spanned, coloring every case-insensitive match of the current query. A blank or
 * null query leaves the text uncolored.
 */
public class Highlighter implements IHighlighter {

    private String query = "";

    @Override
    public void setQuery(String query) {
        this.query = query;
    }

    /**
     * Returns given text in Spanned format. It is escaped for HTML (special work for < and >).
     * If query is not empty, query keyword will be highlighted in the text
     */
    @Override
    public Spanned highlight(String text) {
        Spanned spanned;
        // Blank or null text gives an empty Spanned, never null, so callers can pass it to setText
        // directly.
        if (StringUtils.isNotBlank(text)) {
            //escape html chars
            String escapedText = text.replaceAll("<", "&lt;").replaceAll(">", "&gt;");
            if (StringUtils.isNotBlank(query)){
                // Pattern.quote makes the query's regex characters literal, and $1 keeps the
                // text's own casing. Query "ab" on "xABy" gives "x<font
                // color='#0C81F2'>AB</font>y".
                escapedText = escapedText.replaceAll("((?i)" + Pattern.quote(query) + ")", "<font color='#0C81F2'>$1</font>");
            }
            spanned = Html.fromHtml(escapedText);
        } else {
            spanned = Html.fromHtml("");
        }
        return spanned;
    }

}
