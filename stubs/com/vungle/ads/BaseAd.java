// Stand-in for the Vungle SDK's BaseAd: a load always fails (no ad network here).
package com.vungle.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class BaseAd {
    private final String placementId;
    private z_2 adListener;

    protected BaseAd(Context context, String placementId, AdConfig config) {
        this.placementId = placementId;
    }

    public String getPlacementId() { return placementId; }
    public z_2 getAdListener() { return adListener; }
    public void setAdListener(z_2 listener) { adListener = listener; }

    /**
     * adMarkup is ignored; Vungle uses it to load a bidding ad.
     */
    public void load(String adMarkup) {
        new Handler(Looper.getMainLooper()).post(() -> {
            z_2 l = adListener;
            if (l != null) l.onAdFailedToLoad(this, new VungleError(3, "No ad network in this build."));
        });
    }
}
