/*
 * Holds a single public, mutable 256-entry byte array shared across the process.
 */
package app.util;

/** Byte lookup table of the suffix search. */
public final class ViewModelFactory {
    public static final byte[] table = new byte[256];

    private ViewModelFactory() {
    }
}
