/*
 * load reports its outcome through the given LoadCallback, through onLoaded or onFailed.
 */
package emoji;

/** Loads emoji metadata and reports to the callback. */
public interface MetadataLoader {
    void load(LoadCallback callback);
}
