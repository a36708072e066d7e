// View binding for res/layout/activity_terms.xml, written by hand in the shape of generated ViewBinding code.
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.gardarel.flightdetector.R;

/**
 * Holds the root ConstraintLayout and its one back button; bind refuses to build an instance when
 * the button is missing.
 */
public final class ActivityTermsBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.ImageView button;

    public ActivityTermsBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView button) {
        this.rootView = rootView;
        this.button = button;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityTermsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true; inflating unattached and adding the
     * view afterwards keeps one path into bind.
     */
    public static ActivityTermsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_terms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTermsBinding bind(View rootView) {
        android.widget.ImageView button = rootView.findViewById(R.id.sfBackButton);
        // Failing here with the id's resource name stops a binding with a null button from ever
        // reaching callers.
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.sfBackButton));
        }
        // The cast needs the layout root to be a ConstraintLayout, or it throws
        // ClassCastException.
        return new ActivityTermsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, button);
    }
}
