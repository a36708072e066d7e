// Stand-in for the Meta Audience Network DynamicLoaderFactory: no SDK here, so its media view does nothing.
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;

public final class DynamicLoaderFactory {
    private DynamicLoaderFactory() {
    }

    public static DynamicLoader makeLoader(Context context) {
        // Both the loader and its media view's initialize do nothing, unlike the SDK.
        return () -> (params, view) -> { };
    }
}
