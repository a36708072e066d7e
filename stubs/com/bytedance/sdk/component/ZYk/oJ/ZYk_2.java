// Stand-in for the Pangle SDK's network call type (R8 name ZYk); no network here.
package com.bytedance.sdk.component.ZYk.oJ;

public interface ZYk_2 {
}
