// Stand-in for the AdMob-Vungle interstitial adapter: holds the mediation listener it reports to (R8 accessor j).
package com.vungle.mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public class VungleInterstitialAdapter implements MediationInterstitialAdapter {
    private MediationInterstitialListener listener;

    /**
     * Set only here; the real adapter gets it in requestInterstitialAd.
     */
    public void setMediationListener(MediationInterstitialListener listener) {
        this.listener = listener;
    }

    public static MediationInterstitialListener j(VungleInterstitialAdapter adapter) {
        return adapter.listener;
    }
}
