package O7;

/** The view-model keys an activity base hands to its factory; the app's factory decides by class, so it holds none. */
public final class b_2 {
}
