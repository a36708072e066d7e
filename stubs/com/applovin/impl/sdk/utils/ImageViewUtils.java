// Stand-in for AppLovin's image-view helper (R8 bridges e, g); no ad SDK runs here, so it does nothing.
package com.applovin.impl.sdk.utils;

public class ImageViewUtils {
    public static void e(String url, com.applovin.impl.sdk.k sdk, android.widget.ImageView view, android.net.Uri uri) {
    }

    public static void g(com.applovin.impl.sdk.k sdk, android.graphics.Bitmap bitmap, android.widget.ImageView view) {
    }
}
