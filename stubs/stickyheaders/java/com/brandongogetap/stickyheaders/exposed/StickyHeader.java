// Stand-in for com.brandongogetap:stickyheaders (not served by any registry): the marker interface
// a list item implements to be drawn as a header.
package com.brandongogetap.stickyheaders.exposed;

public interface StickyHeader {
}
