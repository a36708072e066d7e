// Stand-in for an AppLovin MAX ad base (R8 name a) and its listener type a_2.
package com.applovin.impl.mediation.ads;

public class a {
    public static class a_2 {
    }
}
