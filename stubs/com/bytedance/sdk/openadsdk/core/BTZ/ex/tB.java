// Stand-in for the Pangle SDK's video player (R8 name tB): position Ry(), playing ba(), duration si(), completed ZYk(). Nothing plays here.
package com.bytedance.sdk.openadsdk.core.BTZ.ex;

public class tB {
    public long Ry() {
        return 0L;
    }

    public boolean ba() {
        return false;
    }

    public long si() {
        return 0L;
    }

    public boolean ZYk() {
        return true;
    }
}
