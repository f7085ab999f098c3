/*
 * Adds a bearer token from the local store to each outgoing request's Authorization header, then
 * passes the rebuilt request on down the chain.
 */
package com.calvevik.android.network

import com.calvevik.android.model.state.ILocalStore
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    private val store: ILocalStore
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The token is read again on every request rather than cached here.
        val token = store.accessToken()
        val originalRequest = chain.request()
        // addHeader appends, so an Authorization header already on the request stays alongside
        // this one.
        val requestBuilder =
            originalRequest.newBuilder().addHeader("Authorization", "Bearer $token")
        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}
