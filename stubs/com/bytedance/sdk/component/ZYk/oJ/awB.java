// Stand-in for the Pangle SDK's response body (R8 name awB): length oJ(), stream tB().
package com.bytedance.sdk.component.ZYk.oJ;

import java.io.Closeable;
import java.io.InputStream;

public abstract class awB implements Closeable {
    public abstract long oJ();

    public abstract InputStream tB();

    @Override
    public void close() {
    }
}
