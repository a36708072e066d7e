// Own small type under the R8 name GifOptions uses: a Glide option (key with default value).
package r2;

import com.bumptech.glide.load.Option;

public final class h_2 {
    public final Option<Object> option;

    private h_2(Option<Object> option) {
        this.option = option;
    }

    /**
     * The default value comes first and the key second, while Option.memory takes the key first,
     * so the two arguments are swapped here.
     */
    public static h_2 a(Object defaultValue, String key) {
        return new h_2(Option.memory(key, defaultValue));
    }
}
