/*
 * One suspending Retrofit call: POST the request body to a per-call URL, which @Url uses in place
 * of the base URL.
 */
package com.gardarel.flightdetector.api.chatApi

import com.gardarel.flightdetector.api.chatApi.models.GeminiChatRequestBody
import com.gardarel.flightdetector.api.chatApi.models.response.GeminiChatResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface RetrofitDaoChat {

    @POST
    suspend fun getChat(@Url url: String, @Body body: GeminiChatRequestBody): GeminiChatResponse
}
