/*
 * Singleton that returns the Retrofit service held by RetrofitClient.INSTANCE; @Keep keeps
 * shrinking from removing or renaming it.
 */
package com.gardarel.flightdetector.api;

import androidx.annotation.Keep;

@Keep
public final class CommonFlymat {
    public static final CommonFlymat INSTANCE = new CommonFlymat();

    private CommonFlymat() {
    }

    public final RetrofitDao getService() {
        return RetrofitClient.INSTANCE.getService();
    }
}
