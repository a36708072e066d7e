/*
 * Wires a MultiModelLoaderFactory over the given holder, which that factory also passes to any
 * multi-loader it builds, and keeps an h_2 created with 24 as listPool.
 */
package modelregistry;

import A0.DelayedCallbackHolder;

public final class ModelLoaderRegistry {
    public final com.google.android.material.datepicker.h_2 listPool;
    public final MultiModelLoaderFactory multiFactory;

    public ModelLoaderRegistry(DelayedCallbackHolder delayedCallbackHolder) {
        MultiModelLoaderFactory multiModelLoaderFactory = new MultiModelLoaderFactory(delayedCallbackHolder);
        this.listPool = new com.google.android.material.datepicker.h_2(24);
        this.multiFactory = multiModelLoaderFactory;
    }
}
