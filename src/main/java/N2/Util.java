// Own small type under the R8 name PooledKey reads: the hex digits Glide's Util keeps.
package N2;

public final class Util {
    /**
     * Index i holds the lowercase hex digit for value i, for i from 0 to 15.
     */
    public static final char[] CHARS = "0123456789abcdef".toCharArray();

    private Util() {
    }
}
