// Stand-in for Firebase Performance's AppStartTrace, with the two fields (R8 names) the app's code uses:
// i the first-draw time, r whether the start was in the background.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.util.Timer;

public class AppStartTrace {
    public Timer i;
    public boolean r;
}
