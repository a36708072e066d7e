// Stand-in for a Mintegral SDK helper (R8 name e) that the app's code calls to store a boolean preference.
package com.mbridge.msdk.video.bt.component;

import android.content.SharedPreferences;

public final class e_2 {
    private e_2() {
    }

    public static void n(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
