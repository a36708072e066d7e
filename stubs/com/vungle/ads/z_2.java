// Stand-in for the Vungle SDK's ad listener interface (R8 name z).
package com.vungle.ads;

public interface z_2 {
    void onAdClicked(BaseAd ad);
    void onAdEnd(BaseAd ad);
    void onAdFailedToLoad(BaseAd ad, VungleError error);
    void onAdFailedToPlay(BaseAd ad, VungleError error);
    void onAdImpression(BaseAd ad);
    void onAdLeftApplication(BaseAd ad);
    void onAdLoaded(BaseAd ad);
    void onAdStart(BaseAd ad);
}
