// Stand-in for the Pangle SDK's network callback (R8 name tB).
package com.bytedance.sdk.component.ZYk.oJ;

import java.io.IOException;

public interface tB {
    void oJ(ZYk_2 call, IOException e);

    void oJ(ZYk_2 call, WcQ response);
}
