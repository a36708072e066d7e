// Stand-in for the Meta Audience Network banner AdView: an empty layout; access$001 is its R8 bridge to the
// base class's onConfigurationChanged.
package com.facebook.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    public AdView(Context context) {
        super(context);
    }

    public static void access$001(AdView view, Configuration configuration) {
        view.baseConfigurationChanged(configuration);
    }

    private void baseConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }
}
