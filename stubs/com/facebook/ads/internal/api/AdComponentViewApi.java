// Stand-in for the Meta Audience Network AdComponentViewApi.
package com.facebook.ads.internal.api;

public interface AdComponentViewApi {
}
