/*
 * Builds a Retrofit DashboardService on an OkHttp client that logs request lines, allows only
 * modern TLS, and refreshes the access token when a response is 401 or 403. getService goes
 * through getRetrofit, which pairs a Gson converter that maps only @Expose fields with the client
 * from getClient. On a rejected response the interceptor reads the stored access and refresh
 * tokens and calls the refresh interactor. It then writes the new access token back to the store
 * and replays the original request with it. Every getService call builds a new client, Gson and
 * Retrofit.
 */
package com.calvevik.one.core.network.client

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.calvevik.android.model.dto.Result
import com.calvevik.android.model.state.ILocalStore
import com.calvevik.android.util.BaseUrl
import com.calvevik.one.core.auth.RefreshTokenRequest
import com.calvevik.one.core.model.dto.RefreshTokenResponse
import com.calvevik.one.core.model.interactor.RefreshTokenInteractor
import com.calvevik.one.core.network.DashboardService
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionSpec
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class HistoricalResultClient(
    private val cache: Cache? = null,
    private val store: ILocalStore?,
    private val tokenInteractor: RefreshTokenInteractor?,
) {

    /**
     * All three timeouts are 60 seconds. The logger is added before the refresh interceptor, so it
     * wraps it: it logs the original request and whatever final response the refresh interceptor
     * returns, and the replayed request is not logged as a separate call.
     */
    private fun getClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .readTimeout(60000, TimeUnit.MILLISECONDS)
            .connectTimeout(60000, TimeUnit.MILLISECONDS)
            .writeTimeout(60000, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(false)
            .followRedirects(true)
            .connectionSpecs(listOf(ConnectionSpec.MODERN_TLS))
            .addInterceptor(getLogger()).addInterceptor(object : Interceptor {
                // On 401/403, refresh the access token and retry the request once with the new token
                override fun intercept(chain: Interceptor.Chain): Response {
                    val request = chain.request()
                    var response: Response = chain.proceed(request)
                    if (response.code == 401 || response.code == 403) {
                        // With no store the tokens are null, so no refresh runs and the original
                        // 401/403 is returned.
                        val accessToken: String? = store?.accessToken()
                        val currentRefreshToken: String? = store?.refreshToken()
                        val body: RefreshTokenRequest? = currentRefreshToken?.let {RefreshTokenRequest(it)}
                        // The current, rejected access token is sent as the bearer of the refresh
                        // call, together with the refresh token in the body.
                        val bearer = "Bearer $accessToken"

                        // A refresh is tried only when a refresh token is stored, and the
                        // interceptor waits for its result before returning anything.
                        val result = if (body != null){
                            tokenInteractor?.refreshSync(bearer, body)
                        } else {
                            null
                        }

                        // A null interactor or any non-Success result leaves the original 401/403
                        // response to be returned as is.
                        if (result is Result.Success) {
                            // The success body is cast to RefreshTokenResponse, and the new token
                            // is read through null-safe calls.
                            val newAccessToken = (result.body as RefreshTokenResponse?)?.refreshTokenData?.accessToken
                            store?.putAccessToken(newAccessToken)
                            val modifiedRequest = request.newBuilder()
                                .header("Authorization", "Bearer $newAccessToken")
                                .build()
                            // Whatever this retry returns is passed back, even a second 401/403,
                            // so there is never a second refresh. The rejected response is closed first.
                            response.close()
                            response = chain.proceed(modifiedRequest)
                        }
                    }
                    return response
                }
            })

        // The cache is optional, and without one no HTTP response caching takes place.
        cache?.let {
            builder.cache(it)
        }

        return builder
            .build()
    }
    private fun getGson(): Gson = GsonBuilder()
        .excludeFieldsWithoutExposeAnnotation()
        .create()

    private fun getLogger(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().apply {
            // BASIC logs only request and response lines, without headers or bodies.
            this.setLevel(
                HttpLoggingInterceptor.Level.BASIC
            )
        }

    private fun getRetrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(BaseUrl.of("https://api.service-one.example"))
        .addConverterFactory(
            GsonConverterFactory.create(getGson())
        )
        .client(getClient())
        .build()

    internal fun getService(): DashboardService = getRetrofit().create(DashboardService::class.java)
}
