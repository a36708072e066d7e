// Stand-in for CameraX's Quirk marker (device workarounds; no camera device here, so none apply).
package androidx.camera.core.impl;

public interface Quirk {
}
