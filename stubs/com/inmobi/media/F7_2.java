// Stand-in for an InMobi SDK touch handler (R8 name F7, bridge a): no ad here, so the touch is not consumed.
package com.inmobi.media;

public class F7_2 {
    public static boolean a(android.view.View view, android.view.MotionEvent event) {
        return false;
    }
}
