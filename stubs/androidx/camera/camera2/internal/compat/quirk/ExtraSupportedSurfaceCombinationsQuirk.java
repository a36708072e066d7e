// Stand-in for the CameraX camera2 device quirk ExtraSupportedSurfaceCombinationsQuirk (a type the app's code looks up; none is present here).
package androidx.camera.camera2.internal.compat.quirk;

import androidx.camera.core.impl.Quirk;

public class ExtraSupportedSurfaceCombinationsQuirk implements Quirk {
}
