/*
 * Holds the scan ticket screen's root, an ImageFilterView and a code scanner view, all passed in
 * by the caller and kept as public final fields. Nothing here inflates or checks for null, and
 * getRoot returns the same object as rootView.
 */
package binding;

/** Binding of layout fragment_scan_ticket as DispatchSupplier kind 10 builds it (views in id order; the root is a ConstraintLayout). */
public final class FragmentScanTicketBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final androidx.constraintlayout.utils.widget.ImageFilterView imageFilterView;
    public final com.budiyev.android.codescanner.CodeScannerView codeScannerView;

    public FragmentScanTicketBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.constraintlayout.utils.widget.ImageFilterView imageFilterView, com.budiyev.android.codescanner.CodeScannerView codeScannerView) {
        this.rootView = rootView;
        this.imageFilterView = imageFilterView;
        this.codeScannerView = codeScannerView;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
