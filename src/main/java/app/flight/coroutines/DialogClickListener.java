/*
 * Handles dialog button presses for three kinds of target, chosen by the type given at
 * construction. Types 0 and 1 dismiss the dialog and open this app's system details settings page
 * from a MapFragment or a NearbyFragment. Any other type forwards the click to DialogPresenter.
 * The target is cast per type, so a type must be paired with a target of the matching class, or
 * the cast throws.
 */
package app.flight.coroutines;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.gardarel.flightdetector.ui.MapFragment;
import com.vungle.ads.internal.presenter.DialogPresenter;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    /**
     * Its class must match type: MapFragment for 0, NearbyFragment for 1, DialogPresenter
     * otherwise.
     */
    public final Object target;

    public DialogClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MapFragment mapFragment;
        switch (type) {
            case 0:
                dialog.dismiss();
                mapFragment = (MapFragment) this.target;
                // The settings screen opens as its own task.
                mapFragment.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", mapFragment.requireActivity().getPackageName(), null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case 1:
                dialog.dismiss();
                NearbyFragment nearbyFragment = (NearbyFragment) this.target;
                // Records a pending permission request (value 1) before leaving for settings, so
                // the fragment has it set when the user returns.
                nearbyFragment.setPendingPermissionRequest(1);
                // The "package" URI with this app's package name points the settings screen at
                // this app's own details page.
                nearbyFragment.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", nearbyFragment.requireActivity().getPackageName(), null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            default:
                DialogPresenter.onDialogClick((DialogPresenter) this.target, dialog, which);
                return;
        }
    }
}
