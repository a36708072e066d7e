/*
 * A public mutable field that stays null until something assigns the extras.
 */
package components;

import androidx.lifecycle.viewmodel.CreationExtras;

/** Keeps an activity's view-model creation extras while it lives. */
public final class SavedStateHandleHolder {
    public CreationExtras extras;
}
