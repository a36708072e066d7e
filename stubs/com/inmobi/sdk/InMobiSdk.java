// Stand-in for the InMobi SDK entry point (R8 bridges a, c); no ad network here, so they do nothing.
package com.inmobi.sdk;

import android.content.Context;

import org.json.JSONObject;

public class InMobiSdk {
    public static void a(Context context, SdkInitializationListener listener, String accountId, JSONObject consent) {
    }

    public static void c(SdkInitializationListener listener, String accountId) {
    }
}
