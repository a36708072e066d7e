// Stand-in for Mobile Ads NativeAd: the stand-in ad has a plain headline and call to action and no images or media.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();
    }

    public abstract String getHeadline();
    public abstract String getBody();
    public abstract String getCallToAction();
    public abstract Image getIcon();
    public abstract String getPrice();
    public abstract String getStore();
    public abstract Double getStarRating();
    public abstract String getAdvertiser();
    public abstract MediaContent getMediaContent();
    public abstract void destroy();

    /** Stand-in only: the ad a successful stand-in load delivers. */
    public static NativeAd standIn() {
        return new NativeAd() {
            @Override public String getHeadline() { return "Test ad"; }
            @Override public String getBody() { return null; }
            @Override public String getCallToAction() { return "Open"; }
            @Override public Image getIcon() { return null; }
            @Override public String getPrice() { return null; }
            @Override public String getStore() { return null; }
            @Override public Double getStarRating() { return null; }
            @Override public String getAdvertiser() { return null; }
            @Override public MediaContent getMediaContent() { return null; }
            // Releases nothing in this stub, unlike the Mobile Ads NativeAd, whose destroy frees
            // the ad's resources.
            @Override public void destroy() { }
        };
    }
}
