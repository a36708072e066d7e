// Stand-in for androidx.preference's R: the one string the app reads, backed by the app's own resource.
package androidx.preference;

public final class R {
    public static final class string {
        public static final int not_set = com.gardarel.flightdetector.R.string.not_set;
    }
}
