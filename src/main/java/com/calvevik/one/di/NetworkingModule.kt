/*
 * Builds the networking stack: a Gson that maps only @Expose fields, a disk cache in the app cache
 * directory, and a Retrofit bound to an injected base URL and client.
 */
package com.calvevik.one.di

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object NetworkingModule {

  /**
   * 24 * 1024 * 1024 = 25,165,824 bytes, and the L suffix makes the product a Long.
   */
  private const val CACHE_SIZE = 24 * 1024 * 1024L

  @Provides
  @Singleton
  fun provideJson(): Gson {
    return GsonBuilder()
      .excludeFieldsWithoutExposeAnnotation()
      .create()
  }

  @Provides
  @Singleton
  fun provideCache(context: Context): Cache {
    return Cache(context.cacheDir, CACHE_SIZE)
  }

  /**
   * Unscoped, so each injection builds a new Retrofit.
   */
  @Provides
  fun provideRetrofit(
    url: String,
    gson: Gson,
    okHttpClient: OkHttpClient
  ): Retrofit {
    return Retrofit.Builder()
      .baseUrl(url)
      .addConverterFactory(GsonConverterFactory.create(gson))
      .client(okHttpClient)
      .build()
  }
}
