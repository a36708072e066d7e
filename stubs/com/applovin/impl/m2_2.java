// Stand-in for an AppLovin SDK task (R8 name m2); no ad SDK runs here, so it does nothing.
package com.applovin.impl;

public class m2_2 {
    public static void e(m2_2 task, android.app.Activity activity, com.applovin.adview.AppLovinFullscreenAdViewObserver observer, android.view.ViewGroup parent) {
    }
}
