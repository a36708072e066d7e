// Stand-in for an InMobi SDK view-click handler (R8 name A2); no ad network here, so a click does nothing.
package com.inmobi.media;

import android.view.View;

public class A2_2 {
    public static void a(A2_2 handler, View view) {
    }
}
