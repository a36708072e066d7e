/*
 * Delegates to Preconditions.checkState, so a false expression throws IllegalStateException
 * carrying message.
 */
package checks;

import checks.Preconditions;

/** State check under the name some Hilt bases use. */
public final class Checks {
    private Checks() {}

    public static void check(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }
}
