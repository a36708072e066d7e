// Stand-in for an AppLovin ad (R8 name b); no ad SDK runs here, so it does nothing.
package com.applovin.impl.sdk.ad;

public class b_2 {
}
