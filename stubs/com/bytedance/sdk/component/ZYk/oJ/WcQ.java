// Stand-in for the Pangle SDK's response (R8 name WcQ): success ex(), code tB(), message Pfn(), body ba().
package com.bytedance.sdk.component.ZYk.oJ;

import java.io.Closeable;

public abstract class WcQ implements Closeable {
    public abstract boolean ex();

    public abstract int tB();

    public abstract String Pfn();

    public abstract awB ba();

    @Override
    public void close() {
    }
}
