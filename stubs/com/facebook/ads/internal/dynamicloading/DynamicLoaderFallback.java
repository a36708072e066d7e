// Stand-in for the Meta Audience Network DynamicLoaderFallback: its class loader builds the fallback proxies.
package com.facebook.ads.internal.dynamicloading;

public final class DynamicLoaderFallback {
    private DynamicLoaderFallback() {
    }
}
