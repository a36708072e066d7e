// Stand-in for Firebase's shared executors (R8 fields a: background, b: lite, c: blocking), made on first use.
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Supplier;

public final class ExecutorsRegistrar {
    public static final Supplier<ScheduledExecutorService> a = lazy(4);
    public static final Supplier<ScheduledExecutorService> b = lazy(Math.max(2, Runtime.getRuntime().availableProcessors()));
    /**
     * Fixed at eight threads; Firebase backs its blocking executor with a cached pool that grows
     * on demand.
     */
    public static final Supplier<ScheduledExecutorService> c = lazy(8);

    private ExecutorsRegistrar() {
    }

    private static Supplier<ScheduledExecutorService> lazy(int threads) {
        return new Supplier<ScheduledExecutorService>() {
            private ScheduledExecutorService executor;

            @Override
            public synchronized ScheduledExecutorService get() {
                if (executor == null) executor = Executors.newScheduledThreadPool(threads);
                return executor;
            }
        };
    }
}
