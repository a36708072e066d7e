// Stand-in body shared by the app-open, interstitial and rewarded interstitial stand-ins: showing opens nothing;
// it reports shown, grants the reward when a listener is given, then reports impression and dismissed.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.rewarded.RewardItem;

public abstract class FullScreenAdStandIn {
    private FullScreenContentCallback callback;

    public FullScreenContentCallback getFullScreenContentCallback() { return callback; }
    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }

    protected void report(OnUserEarnedRewardListener listener) {
        // The callback is often set right after show(), so the events are posted.
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback c = callback;
            if (c != null) c.onAdShowedFullScreenContent();
            if (listener != null) {
                // A fixed reward of 1 in this stub; the SDK's reward comes from the ad unit's
                // settings.
                listener.onUserEarnedReward(new RewardItem() {
                    @Override public int getAmount() { return 1; }
                    @Override public String getType() { return "reward"; }
                });
            }
            if (c != null) {
                c.onAdImpression();
                c.onAdDismissedFullScreenContent();
            }
        });
    }
}
