// View binding for res/layout/dialog_rate_app.xml, written by hand in the shape of generated ViewBinding code.
package rating;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.gardarel.flightdetector.R;

public final class LinearItemBinding {
    /**
     * This is the same view as rootLayout, because bind passes the inflated root for both; getRoot
     * returns it.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatRatingBar ratingBar;
    public final android.widget.TextView positiveButton;
    public final android.widget.TextView negativeButton;

    private LinearItemBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.appcompat.widget.AppCompatRatingBar ratingBar, android.widget.TextView positiveButton, android.widget.TextView negativeButton) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.ratingBar = ratingBar;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is built without a parent's layout params and is not
     * attached anywhere.
     */
    public static LinearItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates unattached and then adds the view by hand when asked, so bind always
     * receives the layout's own root and not parent. A true attachToParent needs a non-null
     * parent, or addView throws.
     */
    public static LinearItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_rate_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each required child up by id in a fixed order: ratingBar, then positiveButton, then
     * negativeButton. The first one missing throws NullPointerException with that id's resource
     * name, so a layout missing two of them reports only the earlier one.
     */
    public static LinearItemBinding bind(View rootView) {
        androidx.appcompat.widget.AppCompatRatingBar ratingBar = rootView.findViewById(R.id.ratingBar);
        if (ratingBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ratingBar));
        }
        android.widget.TextView positiveButton = rootView.findViewById(R.id.positiveButton);
        if (positiveButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.positiveButton));
        }
        android.widget.TextView negativeButton = rootView.findViewById(R.id.negativeButton);
        if (negativeButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.negativeButton));
        }
        // The root itself must be a ConstraintLayout, or these casts throw ClassCastException. It
        // fills both rootView and rootLayout.
        return new LinearItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (androidx.constraintlayout.widget.ConstraintLayout) rootView, ratingBar, positiveButton, negativeButton);
    }
}
