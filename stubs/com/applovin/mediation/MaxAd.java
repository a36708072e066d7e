// Stand-in for AppLovin MAX's MaxAd; no ad SDK runs here, so it does nothing.
package com.applovin.mediation;

public class MaxAd {
}
