// Stand-in for the InMobi SDK's video view (R8 name l9): its completion and source bridges. No ad SDK runs
// here, so they do nothing.
package com.inmobi.media;

import android.media.MediaPlayer;
import android.net.Uri;

public class l9 {
    public static void a(l9 view, MediaPlayer player) {
    }

    public static void a(l9 view, Uri uri) {
    }
}
