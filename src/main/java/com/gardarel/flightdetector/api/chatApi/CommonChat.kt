/*
 * Keep-annotated entry point that returns whichever service RetrofitClientChat currently holds.
 */
package com.gardarel.flightdetector.api.chatApi

import androidx.annotation.Keep

@Keep
object CommonChat {

    /**
     * Reads RetrofitClientChat on every call rather than caching its service here.
     */
    val service: RetrofitDaoChat
        get() = RetrofitClientChat.service
}
