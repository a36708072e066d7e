// Stand-in for the Vungle SDK entry point: there is no ad network here, so init reports an error on the main looper.
package com.vungle.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class VungleAds {
    private VungleAds() {
    }

    public static boolean isInitialized() {
        // Always false; Vungle returns true once init has succeeded.
        return false;
    }

    public static void init(Context context, String appId, InitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new VungleError(3, "No ad network in this build.")));
    }

    public static void setIntegrationName(VungleWrapperFramework framework, String version) {
    }
}
