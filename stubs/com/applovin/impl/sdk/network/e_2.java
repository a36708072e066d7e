// Stand-in for an AppLovin network request (R8 name e); no ad SDK runs here, so it does nothing.
package com.applovin.impl.sdk.network;

public class e_2 {
}
