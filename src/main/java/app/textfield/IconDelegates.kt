/*
 * Three small state holders for a field's end icons, each tied to a nullable EditText. The clear
 * icon shows only when there is text, the dropdown flag flips on each toggle, and the password
 * flag follows whether a transformation method is set.
 */
package app.textfield

import android.widget.EditText

/** End icons of a text field (ClickDispatcher kinds 7-9): each acts on its editText, then refreshes the icon. */
open class ClearTextIconDelegate(var editText: EditText?) {
    var iconVisible = false
    open fun refreshIconState() {
        // A null editText counts as empty, so the icon stays hidden.
        iconVisible = !editText?.text.isNullOrEmpty()
    }
}

open class DropdownIconDelegate(var editText: EditText?) {
    var dropdownShown = false
    open fun toggleDropdown() {
        dropdownShown = !dropdownShown
    }
}

open class PasswordToggleIconDelegate(var editText: EditText?) {
    var passwordHidden = true
    open fun refreshIconState() {
        passwordHidden = editText?.transformationMethod != null
    }
}
