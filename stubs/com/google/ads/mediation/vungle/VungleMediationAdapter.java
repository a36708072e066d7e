// Stand-in for the AdMob-Vungle rewarded adapter: its state, read through the R8 accessors a..f that the
// app's mediation code calls, and the error mapping.
package com.google.ads.mediation.vungle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.vungle.ads.AdConfig;
import com.vungle.ads.BaseAd;
import com.vungle.ads.RewardedAd;
import com.vungle.ads.VungleError;
import com.vungle.ads.z_2;

public class VungleMediationAdapter implements z_2 {
    public static final String TAG = "VungleMediationAdapter";
    public static final String ERROR_DOMAIN = "com.google.ads.mediation.vungle";
    public static final String VUNGLE_SDK_ERROR_DOMAIN = "com.vungle.ads";

    private final AdConfig adConfig = new AdConfig();
    private MediationAdLoadCallback<?, ?> loadCallback;
    private RewardedAd rewardedAd;
    private String userId;

    public VungleMediationAdapter() {
    }

    public VungleMediationAdapter(MediationAdLoadCallback<?, ?> loadCallback, String userId) {
        this.loadCallback = loadCallback;
        this.userId = userId;
    }

    public static AdError getAdError(VungleError error) {
        return new AdError(error.getCode(), error.getErrorMessage(), VUNGLE_SDK_ERROR_DOMAIN);
    }

    public static AdConfig a(VungleMediationAdapter adapter) { return adapter.adConfig; }
    public static MediationAdLoadCallback<?, ?> b(VungleMediationAdapter adapter) { return adapter.loadCallback; }
    public static RewardedAd c(VungleMediationAdapter adapter) { return adapter.rewardedAd; }
    public static String d(VungleMediationAdapter adapter) { return adapter.userId; }
    public static void f(VungleMediationAdapter adapter, RewardedAd ad) { adapter.rewardedAd = ad; }

    @Override
    public void onAdFailedToLoad(BaseAd ad, VungleError error) {
        if (loadCallback != null) loadCallback.onFailure(getAdError(error));
    }

    /**
     * These listener methods do nothing in this stub; in the real adapter they pass the ad's
     * events, such as loaded, started, clicked and ended, on to the Mobile Ads callbacks.
     */
    @Override public void onAdClicked(BaseAd ad) { }
    @Override public void onAdEnd(BaseAd ad) { }
    @Override public void onAdFailedToPlay(BaseAd ad, VungleError error) { }
    @Override public void onAdImpression(BaseAd ad) { }
    @Override public void onAdLeftApplication(BaseAd ad) { }
    @Override public void onAdLoaded(BaseAd ad) { }
    @Override public void onAdStart(BaseAd ad) { }
}
