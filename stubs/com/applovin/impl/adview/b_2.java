// Stand-in for an AppLovin ad-view touch handler (R8 name b, bridge c): no ad here, so the touch is not consumed.
package com.applovin.impl.adview;

public class b_2 {
    public static boolean c(android.view.View view, android.view.MotionEvent event) {
        return false;
    }
}
