package utils;

import generated.GeneratedComponentSource;

public final class ListUtils {
    private ListUtils() {}

    /** The child with the given id inside an inflated row, or null (the chat adapter's view lookups). */
    public static android.view.View findChildViewById(int id, android.view.View rootView) {
        return rootView.findViewById(id);
    }

    /** The entry point of the given type: the owner's component, which implements them all. */
    public static Object entryPoint(Class<?> entryPointClass, Object owner) {
        return entryPointClass.cast(((GeneratedComponentSource) owner).generatedComponent());
    }
}
