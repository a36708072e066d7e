// Stand-in for the Meta Audience Network DynamicLoader: makes the views' implementation objects.
package com.facebook.ads.internal.dynamicloading;

import com.facebook.ads.internal.api.MediaViewApi;

public interface DynamicLoader {
    MediaViewApi createMediaViewApi();
}
