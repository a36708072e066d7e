// Stand-in for Hilt (dagger.hilt): the getContext() fix flag, kept on; same as the app's hiltflags.FragmentGetContextFix.
package dagger.hilt.android.flags;

import android.content.Context;

public final class FragmentGetContextFix {
    private FragmentGetContextFix() {}

    public static boolean isFragmentGetContextFixDisabled(Context context) {
        return hiltflags.FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
