/*
 * Holds a list of loaders by reference, exactly as passed in.
 */
package modelregistry;

import java.util.List;

public final class LoaderList {
    public final List loaders;

    public LoaderList(List loaderList) {
        this.loaders = loaderList;
    }
}
