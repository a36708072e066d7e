// Stand-in for OneSignal's in-app message animation step (R8 bridge a): there are no in-app messages here,
// so it changes nothing.
package com.onesignal.inAppMessages.internal.display.impl;

import android.animation.ValueAnimator;
import android.view.View;

public final class OneSignalAnimate {
    private OneSignalAnimate() {
    }

    public static void a(View view, ValueAnimator animation) {
    }
}
