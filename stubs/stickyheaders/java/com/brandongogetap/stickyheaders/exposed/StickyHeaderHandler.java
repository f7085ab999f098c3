// Stand-in for com.brandongogetap:stickyheaders (not served by any registry): the adapter side that
// hands the layout manager its items.
package com.brandongogetap.stickyheaders.exposed;

import java.util.List;

public interface StickyHeaderHandler {
    List<?> getAdapterData();
}
