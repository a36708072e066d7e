/*
 * Ties a WebView JsResult to a dialog button. A click forwards it, with the dialog and the clicked
 * value, to Xb.b for mode 0, Xb.c for mode 1 and Xb.a otherwise.
 */
package app.task2;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.Xb;

public final class JsResultClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final JsResult jsResult;

    public JsResultClickListener(JsResult jsResult, int mode) {
        this.mode = mode;
        this.jsResult = jsResult;
	}

	public final void onClick(DialogInterface dialogInterface, int value) {
        switch (this.mode) {
            case 0:
                Xb.b(this.jsResult, dialogInterface, value);
                return;
            case 1:
                Xb.c(this.jsResult, dialogInterface, value);
                return;
            // Modes 2 and above, and any negative mode, all land on Xb.a.
            default:
                Xb.a(this.jsResult, dialogInterface, value);
                return;
        }
    }
}
