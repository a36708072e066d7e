// Stand-in for the Meta Audience Network MediaViewApi.
package com.facebook.ads.internal.api;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewConstructorParams;

public interface MediaViewApi extends AdComponentViewApi {
    void initialize(MediaViewConstructorParams params, MediaView view);
}
