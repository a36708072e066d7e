/*
 * Static slots for one reflective lookup: methodFetched marks that it was tried, and
 * computeFitSystemWindowsMethod keeps the result. No instances can be made.
 */
package widget;

import java.lang.reflect.Method;

/** The reflective computeFitSystemWindows lookup, done once per process. */
public final class FitSystemWindowsUtil {
    public static boolean methodFetched;
    public static Method computeFitSystemWindowsMethod;

    private FitSystemWindowsUtil() {
    }
}
