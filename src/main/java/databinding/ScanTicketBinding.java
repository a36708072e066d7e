// View binding for res/layout/fragment_scan_ticket.xml, written by hand in the shape of generated ViewBinding code.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.gardarel.flightdetector.R;

/**
 * Binds the scan layout's two child views, a CodeScannerView from the code scanner library and an
 * ImageView, under a ConstraintLayout root. The private constructor leaves inflate and bind as the
 * only ways to get an instance.
 */
public final class ScanTicketBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final com.budiyev.android.codescanner.CodeScannerView scannerView;
    public final android.widget.ImageView button;

    private ScanTicketBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, com.budiyev.android.codescanner.CodeScannerView scannerView, android.widget.ImageView button) {
        this.rootView = rootView;
        this.scannerView = scannerView;
        this.button = button;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static ScanTicketBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, so the root gets layout params fit for that
     * parent, then adds it by hand if asked. parent must be non-null in that case.
     */
    public static ScanTicketBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_scan_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks scannerView before button, so a layout lacking both reports scannerView. The root
     * must be a ConstraintLayout, or the final cast throws ClassCastException after both views are
     * found.
     */
    public static ScanTicketBinding bind(View rootView) {
        com.budiyev.android.codescanner.CodeScannerView scannerView = rootView.findViewById(R.id.scannerView);
        if (scannerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.scannerView));
        }
        android.widget.ImageView button = rootView.findViewById(R.id.button);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button));
        }
        return new ScanTicketBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, scannerView, button);
    }
}
