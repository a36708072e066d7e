/*
 * Builds a ModelLoader, receiving the multi-factory, which it may use for nested lookups.
 */
package modelregistry;

public interface ModelLoaderFactory {
    ModelLoader build(MultiModelLoaderFactory factory);
}
