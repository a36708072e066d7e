// Stand-in for an InMobi SDK view-click handler (R8 name e9); no ad network here, so a click does nothing.
package com.inmobi.media;

import android.view.View;

public class e9_2 {
    public static void a(e9_2 handler, View view) {
    }
}
