// Stand-in for AppLovin's consent-flow manager (R8 name a, bridge d); no ad SDK runs here, so it does nothing.
package com.applovin.impl.privacy.cmp;

import com.applovin.impl.k0_2;
import com.google.android.ump.FormError;

public class a {
    public static class a_2 {
    }

    public static void d(k0_2 value, a_2 listener, a manager, FormError error) {
    }
}
