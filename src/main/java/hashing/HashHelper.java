package hashing;

/** Hash step of a value class: adds the string's hash and multiplies by the factor. */
public final class HashHelper {
    private HashHelper() {}

    public static int combine(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }
}
