package com.gardarel.flightdetector.api.chatApi

import K5.CoroutineUtils
import Z8.LoggingInterceptor
import androidx.annotation.Keep
import com.bumptech.glide.c_2
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

@Keep
object RetrofitClientChat {

    /**
     * Built on first use of service. Each timeout is 100 seconds, longer than the 60 seconds in
     * the flight client.
     */
    private val retrofit: Retrofit by lazy {
        val loggingInterceptor = LoggingInterceptor()
        OkHttpClient.Builder().addInterceptor(loggingInterceptor).build()
        // Adds the Gemini client and key headers to every request
        val interceptor = Interceptor { chain ->
            chain.request().newBuilder().run {
                header(
                    "x-goog-api-client",
                    "genai-android/0.9.0"
                )
                // header() replaces any earlier value, so a request never carries two key headers.
                header("x-goog-api-key", c_2.l(CoroutineUtils.GEMINI_API_KEY))
                chain.proceed(build())
            }
        }
        val client = OkHttpClient().newBuilder()
            .connectTimeout(100L, TimeUnit.SECONDS)
            .readTimeout(100L, TimeUnit.SECONDS)
            .callTimeout(100L, TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .build()
        Retrofit.Builder().run {
            client(client)
            baseUrl(BASE_URL)
            addConverterFactory(GsonConverterFactory.create(Gson()))
            build()
        }
    }

    /**
     * Lazy, so the Gemini client is shared and is only built when it is first needed.
     */
    /** The shared instances under the names ValueSupplier (kinds 16-19) uses. */
    fun createRetrofit(): Retrofit = retrofit
    fun createService(): RetrofitDaoChat = service

    val service: RetrofitDaoChat by lazy {
        retrofit.create(RetrofitDaoChat::class.java)
    }

    /**
     * The setting "chat.api.url" points the client at another server (a local replacement in tests).
     * Declared after retrofit, but only read when the lazy block first runs.
     */
    private val BASE_URL = System.getProperty("chat.api.url", "https://generativelanguage.googleapis.com/")
}
