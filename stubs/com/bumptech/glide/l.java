// Stand-in for Glide's RequestManager under its R8 name (l): c = its lifecycle, c(listener) adds a listener.
package com.bumptech.glide;

import java.util.ArrayList;
import java.util.List;

public class l {
    public final l c = this;
    public final List<Object> listeners = new ArrayList<>();

    public void c(Object listener) {
        listeners.add(listener);
    }
}
