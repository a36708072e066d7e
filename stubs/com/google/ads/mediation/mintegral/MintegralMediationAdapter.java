// Stand-in for the AdMob-Mintegral adapter: holds the SDK object (R8 field b).
package com.google.ads.mediation.mintegral;

import com.mbridge.msdk.MBridgeSDK;

public class MintegralMediationAdapter {
    public static MBridgeSDK b = new MBridgeSDK();
}
