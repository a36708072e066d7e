/*
 * isHiltContext returns FragmentGetContextFix.isFragmentGetContextFixDisabled for the same
 * context, unchanged.
 */
package contexts;

import android.content.Context;
import hiltflags.FragmentGetContextFix;

/** The getContext() fix flag under the name some Hilt bases use. */
public final class ContextUtils {
    private ContextUtils() {}

    public static boolean isHiltContext(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
