package com.calvevik.android.util

/**
 * The one setting behind every base URL the code names: the system property `calvevik.base.url`
 * (an origin such as `https://127.0.0.1:8443`). When it is set, a URL keeps its path and query and
 * takes that origin; when it is not, the code's own URL stands.
 */
object BaseUrl {

    const val PROPERTY = "calvevik.base.url"

    @JvmStatic
    fun of(url: String): String {
        val origin = System.getProperty(PROPERTY)?.trimEnd('/') ?: return url
        val host = Regex("^[a-zA-Z][a-zA-Z0-9+.-]*://[^/?#]+").find(url) ?: return url
        return origin + url.substring(host.range.last + 1)
    }
}
