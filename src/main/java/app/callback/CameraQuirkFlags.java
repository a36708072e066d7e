/*
 * Reduces a quirk set to two booleans, with the int argument choosing which quirks feed them. Mode
 * 1 reads preview-intent and video-snapshot quirks from the given set. Every other mode reads an
 * auto-flash quirk from the set and a second quirk from a device-wide lookup.
 */
package app.callback;

import camera.FlightArMapCoroutine;

import camera.ConstraintAdapter;

import androidx.camera.camera2.internal.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.internal.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;

import java.util.ArrayList;
import java.util.Iterator;

public final class CameraQuirkFlags {
    public final boolean captureIntentPreview;
    public final boolean videoSnapshotQuirk;

    public CameraQuirkFlags(ConstraintAdapter quirkSet, int i) {
        switch (i) {
            case 1:
                // Throws a NullPointerException here if the set is null, before any field is
                // assigned.
                quirkSet.getClass();
                ArrayList previewQuirks = new ArrayList();
                for (FlightArMapCoroutine quirk : quirkSet.quirks) {
                    if (CaptureIntentPreviewQuirk.class.isAssignableFrom(quirk.getClass())) {
                        previewQuirks.add(quirk);
                    }
                }
                // The result becomes true as soon as one matching quirk's a() returns true. For
                // example, two matches whose a() give false and then true stop the loop at the
                // second. No match leaves it false.
                Iterator it = previewQuirks.iterator();
                boolean workaround = false;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (((CaptureIntentPreviewQuirk) it.next()).a()) {
                        workaround = true;
                        break;
                    }
                }
                this.captureIntentPreview = workaround;
                this.videoSnapshotQuirk = quirkSet.contains(ImageCaptureFailedForVideoSnapshotQuirk.class);
                return;
            default:
                this.captureIntentPreview = quirkSet.contains(ImageCaptureFailWithAutoFlashQuirk.class);
                // The set is not consulted here; presence is decided by the lookup returning
                // non-null.
                this.videoSnapshotQuirk = device.quirk.DeviceQuirkLookup.get(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class) != null;
                return;
        }
    }
}
