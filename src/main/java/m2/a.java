/*
 * Forwards a boolean state check and its message unchanged to Preconditions.checkState.
 */
package m2;

import checks.Preconditions;

/** State check under the name the obfuscated Hilt bases use. */
public final class a {
    private a() {}

    public static void e(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }
}
