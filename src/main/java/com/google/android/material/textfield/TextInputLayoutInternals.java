/*
 * Placed in the library's textfield package so it can read TextInputLayout's package-private
 * collapsingTextHelper field and return the layout's own helper object.
 */
package com.google.android.material.textfield;

import com.google.android.material.internal.CollapsingTextHelper;

/** The app's access to TextInputLayout's package-private hint animator (TargetUpdateListener drives its expansion). */
public final class TextInputLayoutInternals {
    private TextInputLayoutInternals() {
    }

    public static CollapsingTextHelper collapsingTextHelper(TextInputLayout layout) {
        return layout.collapsingTextHelper;
    }
}
