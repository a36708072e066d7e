/*
 * Binds a WebView geolocation permission callback and its origin to a dialog button. A click
 * forwards both, with the dialog and the clicked value, to one of two Xb methods chosen by mode.
 */
package app.task2;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.Xb;

public final class GeolocationClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    public GeolocationClickListener(GeolocationPermissions.Callback callback, String origin, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.origin = origin;
	}

	/**
	 * value is the "which" argument that Android passes to OnClickListener, a button constant or
	 * an item index; it goes to Xb unchanged.
	 */
	public final void onClick(DialogInterface dialogInterface, int value) {
        switch (this.mode) {
            case 0:
                Xb.a(this.callback, this.origin, dialogInterface, value);
                return;
            default:
                Xb.b(this.callback, this.origin, dialogInterface, value);
                return;
        }
    }
}
