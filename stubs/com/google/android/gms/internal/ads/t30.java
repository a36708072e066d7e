// Stand-in for the Mobile Ads SDK's logger (R8 name t30, h = error with cause): writes to the Android log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class t30 {
    private t30() {
    }

    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
