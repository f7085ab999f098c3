// Stand-in for com.brandongogetap:stickyheaders (not served by any registry): a vertical
// LinearLayoutManager; the headers scroll with the list instead of sticking to the top.
package com.brandongogetap.stickyheaders;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler;

public class StickyLayoutManager extends LinearLayoutManager {
    private final StickyHeaderHandler headerHandler;

    public StickyLayoutManager(Context context, StickyHeaderHandler headerHandler) {
        super(context, VERTICAL, false);
        this.headerHandler = headerHandler;
    }

    public void elevateHeaders(boolean elevateHeaders) {
    }
}
