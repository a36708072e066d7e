// Stand-in for a Firebase Performance Trace, with the fields (R8 names) the app's code reads: d name,
// e counters, g sessions, h subtraces, k start, l end. Nothing is sent.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.util.Timer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Trace {
    public final String d;
    public final Map<String, Object> e = new ConcurrentHashMap<>();
    public final List<Object> g = Collections.synchronizedList(new ArrayList<>());
    public final List<Trace> h = new ArrayList<>();
    public Timer k;
    public Timer l;
    private final Map<String, String> attributes = new ConcurrentHashMap<>();

    public Trace(String name) {
        d = name;
    }

    public void start() {
        k = new Timer();
    }

    public void stop() {
        l = new Timer();
    }

    public void putAttribute(String name, String value) {
        // Stores any number of attributes unchecked; Firebase Performance allows at most five per
        // trace and drops invalid names or values.
        attributes.put(name, value);
    }

    public Map<String, String> getAttributes() {
        return new java.util.HashMap<>(attributes);
    }
}
