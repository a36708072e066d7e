// Stand-in for an InMobi SDK view touch handler (R8 name Y3); no ad SDK runs here, so it does nothing.
package com.inmobi.media;

public class Y3_2 {
    public static boolean a(Y3_2 handler, android.view.View view, android.view.MotionEvent event) {
        return false;
    }

    public static boolean b(Y3_2 handler, android.view.View view, android.view.MotionEvent event) {
        return false;
    }

    public static boolean c(Y3_2 handler, android.view.View view, android.view.MotionEvent event) {
        return false;
    }

    public static boolean d(Y3_2 handler, android.view.View view, android.view.MotionEvent event) {
        return false;
    }
}
