package com.calvevik.android.network.server

/**
 * The server-list entry is one class, model.Server; this is its name in the server package.
 */
typealias Server = com.calvevik.android.model.Server
