package support;

import android.content.Context;
import hiltflags.FragmentGetContextFix;

/** The getContext() fix flag under the name some Hilt bases use. */
public final class ContextFix {
    private ContextFix() {}

    public static boolean isDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
