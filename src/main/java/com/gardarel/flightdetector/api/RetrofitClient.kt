/*
 * Builds one shared Retrofit instance and the RetrofitDao service from it, both created lazily on
 * first access. Each request passes the logging interceptor first and then the header interceptor.
 * It goes over HTTP/1.1 only, with 60-second connect, read and whole-call limits, and Gson
 * converts the bodies.
 */
package com.gardarel.flightdetector.api

import K5.CoroutineUtils
import Z8.LoggingInterceptor
import androidx.annotation.Keep
import com.bumptech.glide.c_2
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

@Keep
object RetrofitClient {

    // The setting "flight.api.url" points the client at another server (a local replacement in tests).
    private val BASE_URL = System.getProperty("flight.api.url", "https://flymat-tracker-api.p.rapidapi.com/")

    /**
     * Built once on first use; Kotlin's lazy is synchronized by default, so concurrent first
     * callers share one instance.
     */
    private val retrofit: Retrofit by lazy {
        val loggingInterceptor = LoggingInterceptor()
        // Adds the RapidAPI host and key headers to every request
        val interceptor = Interceptor { chain ->
            chain.request().newBuilder().run {
                header("x-rapidapi-host", "flymat-tracker-api.p.rapidapi.com")
                header("x-rapidapi-key", c_2.l(CoroutineUtils.API_KEY_VALUE))
                chain.proceed(build())
            }
        }
        // Interceptors run in the order they are added, so the logger gets each request before the
        // host and key headers are set.
        val client = OkHttpClient().newBuilder()
            .connectTimeout(60L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .callTimeout(60L, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
            .addInterceptor(interceptor)
            .protocols(listOf(Protocol.HTTP_1_1))
            .build()
        Retrofit.Builder().run {
            client(client)
            baseUrl(BASE_URL)
            addConverterFactory(GsonConverterFactory.create(Gson()))
            build()
        }
    }

    /** The shared instances under the names ValueSupplier (kinds 16-19) uses. */
    fun createRetrofit(): Retrofit = retrofit
    fun createService(): RetrofitDao = service

    /**
     * Reading service also forces retrofit to be built.
     */
    val service: RetrofitDao by lazy {
        retrofit.create(RetrofitDao::class.java)
    }
}
