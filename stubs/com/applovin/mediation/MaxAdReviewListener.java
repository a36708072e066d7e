// Stand-in for AppLovin MAX's MaxAdReviewListener; no ad SDK runs here, so it does nothing.
package com.applovin.mediation;

public class MaxAdReviewListener {
}
