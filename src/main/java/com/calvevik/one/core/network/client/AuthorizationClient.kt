package com.calvevik.one.core.network.client

import com.calvevik.one.core.network.AuthorizationService
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/** The dashboard's login and renew calls, over the Retrofit and OkHttp client Dagger injects. */
class AuthorizationClient @Inject constructor() {

    @Inject
    lateinit var client: OkHttpClient

    @Inject
    lateinit var retrofit: Retrofit

    fun getService(): AuthorizationService = retrofit.create(AuthorizationService::class.java)
}
