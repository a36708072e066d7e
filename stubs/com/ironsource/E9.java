// Stand-in for an ironSource SDK helper (R8 name E9); no ad SDK runs here, so it does nothing.
package com.ironsource;

public class E9 {
    public static void d(com.unity3d.ironsourceads.InitRequest request, android.content.Context context, com.unity3d.ironsourceads.InitListener listener) {
    }
}
