// Stand-in for Mobile Ads BaseAdView: an empty view; loadAd answers through the listener (see MobileAds).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    protected BaseAdView(Context context) {
        super(context);
    }

    protected BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getAdUnitId() { return adUnitId; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public AdSize getAdSize() { return adSize; }
    public void setAdSize(AdSize adSize) { this.adSize = adSize; }
    public AdListener getAdListener() { return adListener; }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    /**
     * Neither the ad size nor the unit ID is checked in this stub, unlike the SDK, which throws
     * IllegalStateException if either is unset.
     */
    public void loadAd(AdRequest request) {
        MobileAds.answerLoad(() -> {
            AdListener l = adListener;
            if (l != null) {
                l.onAdLoaded();
                l.onAdImpression();
            }
        }, error -> {
            AdListener l = adListener;
            if (l != null) l.onAdFailedToLoad(error);
        });
    }

    public void destroy() {
    }
}
