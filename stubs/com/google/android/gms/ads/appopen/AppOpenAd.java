// Stand-in for the Mobile Ads app-open ad: show() opens nothing; it reports shown, impression and dismissed.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdStandIn;
import com.google.android.gms.ads.MobileAds;

public final class AppOpenAd extends FullScreenAdStandIn {
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        // The context, ad unit ID and request go unused; every load gets the same answer.
        MobileAds.answerLoad(() -> callback.onAdLoaded(new AppOpenAd()), callback::onAdFailedToLoad);
    }

    public void show(Activity activity) {
        report(null);
    }
}
