// Stand-in for Hilt (dagger.hilt): state check (checks.Preconditions).
package dagger.hilt.internal;

public final class Preconditions {
    private Preconditions() {}

    public static void checkState(boolean expression, String message) {
        checks.Preconditions.checkState(expression, message);
    }
}
