// Stand-in for the Vungle SDK's RewardedAd.
package com.vungle.ads;

import android.content.Context;

public class RewardedAd extends BaseAd {
    private String userId;

    public RewardedAd(Context context, String placementId, AdConfig config) {
        super(context, placementId, config);
    }

    public void setUserId(String userId) { this.userId = userId; }
    public String getUserId() { return userId; }
}
