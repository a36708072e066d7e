/*
 * Forwards checkState to Preconditions.checkState, passing the expression and the message
 * unchanged.
 */
package app.checks;

import checks.Preconditions;

/** State check under the name some Hilt bases use. */
public final class StateChecks {
    private StateChecks() {}

    public static void checkState(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }
}
