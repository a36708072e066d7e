// Stand-in for an AppLovin ad-view type (R8 name a, bridge o); no ad SDK runs here, so it does nothing.
package com.applovin.impl.adview;

public class a {
    public static void o(a view, String value, String other) {
    }
}
