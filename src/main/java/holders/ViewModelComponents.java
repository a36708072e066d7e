package holders;

/** What an activity base builds its view-model factory from: the application context and the keys. */
public final class ViewModelComponents {
    public final Object builder;
    public final Object keys;

    public ViewModelComponents(Object builder, Object keys) {
        this.builder = builder;
        this.keys = keys;
    }
}
