/*
 * Holds a single constant string whose value is null.
 */
package app.config;

/** Default result of the suffix search. */
public final class Defaults {
    public static final String value = null;

    private Defaults() {
    }
}
