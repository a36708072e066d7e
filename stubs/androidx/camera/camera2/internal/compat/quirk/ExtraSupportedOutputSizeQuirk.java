// Stand-in for the CameraX camera2 device quirk ExtraSupportedOutputSizeQuirk (a type the app's code looks up; none is present here).
package androidx.camera.camera2.internal.compat.quirk;

import androidx.camera.core.impl.Quirk;

public class ExtraSupportedOutputSizeQuirk implements Quirk {
}
