package tasks

import android.view.View
import androidx.appcompat.widget.SearchView.SearchAutoComplete
import androidx.appcompat.widget.Toolbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import drag.PanelController

// Decompiled (R8) member names of library classes that RunnableDispatcher's library kinds read,
// mapped onto the classes' public API.

/** BottomSheetBehavior: O = drag helper (none reachable from outside), N = state, I(s) = set state. */
val BottomSheetBehavior<*>.O: PanelController? get() = null
val BottomSheetBehavior<*>.N: Int get() = state
fun BottomSheetBehavior<*>.I(newState: Int) { state = newState }

/** TextInputLayout end layout: c.g = the end icon view. */
class EndIconLayout(@JvmField val g: View)
val TextInputLayout.c: EndIconLayout get() = EndIconLayout(findViewById(com.google.android.material.R.id.text_input_end_icon))

/** SearchAutoComplete: f = a soft-input request is pending (none kept outside the view). */
var SearchAutoComplete.f: Boolean
    get() = false
    set(value) {}

/** Toolbar: a_4.t leads to the toolbar's own overflow menu. */
val Toolbar.a_4: Toolbar? get() = this
val Toolbar.t: Toolbar? get() = this
