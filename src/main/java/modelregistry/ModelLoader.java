/*
 * Turns accepted models into LoadData; handles reports which models are accepted.
 */
package modelregistry;

import r2.Options;

public interface ModelLoader {
    LoadData buildLoadData(Object m, int width, int height, Options options);

    boolean handles(Object model);
}
