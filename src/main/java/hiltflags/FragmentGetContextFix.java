package hiltflags;

import android.content.Context;

/** The bases' "getContext() fix" flag: the fix stays on, so getContext() is null before attach as usual. */
public final class FragmentGetContextFix {
    private FragmentGetContextFix() {}

    public static boolean isFragmentGetContextFixDisabled(Context context) {
        return false;
    }
}
