// Stand-in for an AppLovin SDK click handler (R8 name y1, bridge U); no ad network here, so it does nothing.
package com.applovin.impl;

import android.app.Activity;
import android.view.View;

public class y1_2 {
    public static void U(y1_2 handler, Activity activity, com.applovin.impl.sdk.k sdk, View view) {
    }
}
