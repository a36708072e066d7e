// Stand-in for the CameraX camera2 CaptureIntentPreviewQuirk (R8 method a: whether the preview intent works around it).
package androidx.camera.camera2.internal.compat.quirk;

import androidx.camera.core.impl.Quirk;

public interface CaptureIntentPreviewQuirk extends Quirk {
    boolean a();
}
