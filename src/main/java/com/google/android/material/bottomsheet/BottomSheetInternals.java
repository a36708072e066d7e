/*
 * Placed in the library's own package so it can call BottomSheetBehavior's package-private
 * getMaterialShapeDrawable and hand the sheet background to app code.
 */
package com.google.android.material.bottomsheet;

import com.google.android.material.shape.MaterialShapeDrawable;

/** The app's access to BottomSheetBehavior's package-private sheet background (TargetUpdateListener animates its corners). */
public final class BottomSheetInternals {
    private BottomSheetInternals() {
    }

    public static MaterialShapeDrawable materialShapeDrawable(BottomSheetBehavior behavior) {
        return behavior.getMaterialShapeDrawable();
    }
}
