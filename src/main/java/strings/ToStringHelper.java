/*
 * Builds prefix, number, suffix in that order. Example: concat(3, "Page ", " of 4") gives "Page 3
 * of 4".
 */
package strings;

/** String joining the decompiled intro listener calls: prefix + number + suffix. */
public final class ToStringHelper {
    private ToStringHelper() {
    }

    public static String concat(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }
}
