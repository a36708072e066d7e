// Stand-in for an ironSource SDK task (R8 name ge); no ad SDK runs here, so it does nothing.
package com.ironsource;

public class ge {
    public static void k(Yd value, android.content.Context context, ae other, android.content.Context appContext) {
    }
}
