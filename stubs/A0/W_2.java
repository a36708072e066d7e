// Stand-in for ViewCompat's static view map under its R8 name A0.W (field a).
package A0;

import java.util.WeakHashMap;

public class W_2 {
    public static WeakHashMap a = new WeakHashMap();
}
