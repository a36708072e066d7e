/*
 * Opens the soft keyboard for an EditText from a Runnable: mode 0 posts a mode-1 copy to the main
 * looper after 200 ms, and any other mode focuses the field and asks InputMethodManager to show
 * the keyboard.
 */
package app.flightmap

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

class KeyboardShower(private val editText: EditText, private val mode: Int):Runnable{
    override fun run() {
        when(mode){
            0->{  Handler(Looper.getMainLooper()).postDelayed(KeyboardShower(editText,1),200)
            }
            else->{
                with(editText){
                    requestFocus()
                    with(context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager){
                        showSoftInput(editText,InputMethodManager.SHOW_IMPLICIT)
                    }
                }
            }
        }
    }
}
