/*
 * Dagger module that supplies app-wide singletons: an OkHttpClient with a disk cache and a logging
 * interceptor, and a Retrofit instance built on that same client. Retrofit uses Gson conversion
 * and a base URL ending in a slash, which Retrofit requires. The Context passed to the constructor
 * provides the cache directory and the debuggable flag.
 */
package com.zenlevio.dictionary.modules

import android.content.Context
import android.content.pm.ApplicationInfo
import dagger.Module
import dagger.Provides
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Singleton

@Module
class NetModule(private val mContext: Context) {

  @Provides
  @Singleton
  fun provideOkHttpClient(): OkHttpClient {
    // Ten MiB, i.e. 10,485,760 bytes, stored under the app cache directory.
    var cacheSize = 10 * 1024 * 1024
    val cache = Cache(mContext.cacheDir, cacheSize.toLong())
    val logger = HttpLoggingInterceptor()
    // BODY logs full requests, including the query string with the API key: debuggable builds only.
    val debuggable = mContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    logger.level = if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
    return OkHttpClient.Builder()
                       .cache(cache)
                       .addInterceptor(logger)
                       .build()
  }

  @Provides
  @Singleton
  fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
    return Retrofit.Builder()
                   .addConverterFactory(GsonConverterFactory.create())
                   .baseUrl("https://data.bioontology.org/")
                   .client(okHttpClient)
                   .build()
  }
}
