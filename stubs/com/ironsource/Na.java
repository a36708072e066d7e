// Stand-in for an ironSource SDK task (R8 name Na); no ad SDK runs here, so it does nothing.
package com.ironsource;

public class Na {
    public static void f(android.app.Activity activity, Na task, String value) {
    }

    public static void h(Na task, com.unity3d.mediation.LevelPlayAdError error, com.unity3d.mediation.LevelPlayAdInfo info) {
    }
}
