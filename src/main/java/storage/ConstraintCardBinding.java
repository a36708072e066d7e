/*
 * Holds the preferences, the key and the separator that a joined value list is stored under, plus
 * an initially empty deque for the values. Every field is typed as Object, so users must cast it
 * back.
 */
package storage;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

/** A queue of values stored joined under one preferences key. */
public final class ConstraintCardBinding {
    public final Object prefs;
    public final Object key;
    public final Object separator;
    public final Object values = new ArrayDeque<String>();

    public ConstraintCardBinding(SharedPreferences prefs, String key, String separator) {
        this.prefs = prefs;
        this.key = key;
        this.separator = separator;
    }
}
