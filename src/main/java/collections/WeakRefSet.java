package collections;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;

/** A set of weak references. */
public final class WeakRefSet extends LinkedHashSet<WeakReference<Object>> {
}
