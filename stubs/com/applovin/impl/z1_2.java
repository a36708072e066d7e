// Stand-in for an AppLovin SDK touch handler (R8 name z1, bridge H): no ad here, so the touch is not consumed.
package com.applovin.impl;

public class z1_2 {
    public static boolean H(android.view.View view, android.view.MotionEvent event) {
        return false;
    }
}
