package util;

import checks.Preconditions;

/** State check under the name some Hilt bases use. */
public final class Checks {
    private Checks() {}

    public static void checkState(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }
}
