// Stand-in for the Mintegral SDK: no ad network here, so init does nothing.
package com.mbridge.msdk;

import android.content.Context;

import java.util.Map;

public class MBridgeSDK {
    /**
     * The listener is never called, though the Mintegral SDK reports init success or failure to
     * it.
     */
    public void init(Map configuration, Context context, Object listener) {
    }
}
