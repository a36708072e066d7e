/*
 * Throws IllegalStateException with message when expression is false; a true expression returns
 * without doing anything.
 */
package checks;

/** State check used by the Hilt bases. */
public final class Preconditions {
    private Preconditions() {}

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
