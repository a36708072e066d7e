/*
 * One registration: a factory for loaders that take modelClass models to dataClass data; lookups
 * match both fields with isAssignableFrom.
 */
package modelregistry;

public final class LoaderEntry {
    public final Class dataClass;
    public final ModelLoaderFactory factory;
    public final Class modelClass;

    public LoaderEntry(Class modelClass, Class dataClass, ModelLoaderFactory factory) {
        this.modelClass = modelClass;
        this.dataClass = dataClass;
        this.factory = factory;
    }
}
