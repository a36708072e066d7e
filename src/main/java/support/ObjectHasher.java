package support;

/** End of a value class's toString: appends the last int and the closing text. */
public final class ObjectHasher {
    private ObjectHasher() {}

    public static String appendInt(int value, String suffix, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
