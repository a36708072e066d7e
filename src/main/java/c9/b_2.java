/*
 * Static forwarder: r passes its context to FragmentGetContextFix's check and returns the answer
 * unchanged.
 */
package c9;

import android.content.Context;
import hiltflags.FragmentGetContextFix;

/** The getContext() fix flag under the name the obfuscated Hilt bases use. */
public final class b_2 {
    private b_2() {}

    public static boolean r(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
