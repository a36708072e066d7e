// Stand-in for Firebase Performance's Timer (R8 names: a start time in microseconds, b(end) duration).
package com.google.firebase.perf.util;

public class Timer {
    public long a;
    private final long nanos;

    public Timer() {
        a = System.currentTimeMillis() * 1000L;
        nanos = System.nanoTime();
    }

    public long b(Timer end) {
        return (end.nanos - nanos) / 1000L;
    }
}
