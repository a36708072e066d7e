// Stand-in for ViewCompat's elevation reader under its R8 name A0.M (f: the view's z).
package A0;

import android.view.View;

public class M_2 {
    public static float f(View view) {
        return view.getZ();
    }
}
