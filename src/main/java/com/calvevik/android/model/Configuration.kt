package com.calvevik.android.model

/**
 * Web-get test configuration handed to the native browsing library (nativeConfigure), which reads
 * the public fields.
 */
class Configuration(
    @JvmField val webTestRequest: Int,
    @JvmField val url: String,
    @JvmField val proxy: String?,
    @JvmField val proxyPort: Int,
    @JvmField val followRedirects: Int,
    @JvmField val referer: String?,
    @JvmField val keepAlive: Int,
    @JvmField val userAgent: String,
    @JvmField val accept: String?,
    @JvmField val acceptLanguage: String?,
    @JvmField val acceptEncoding: String?,
    @JvmField val cookie: String?,
    @JvmField val username: String?,
    @JvmField val password: String?,
    @JvmField val connectionTimeoutMillis: Long,
    @JvmField val webTransferTimeoutMillis: Long,
    @JvmField val interfaceName: String?,
    @JvmField val dnsServer: String?,
    @JvmField val fetchResources: Int,
    @JvmField val maxConnectionsPerHost: Int,
    @JvmField val resolve: String?,
    @JvmField val caBundle: String?,
    @JvmField val verbose: Int,
)
