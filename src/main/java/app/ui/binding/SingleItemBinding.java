// View binding for res/layout/r_single_item.xml (one benefit row of BenefitsAdapter), written by hand in the shape of generated ViewBinding code.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.gardarel.flightdetector.R;

/**
 * All four fields are final and set through a public constructor. bind checks the IDs first, but
 * direct construction skips every check.
 */
public final class SingleItemBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;

    public SingleItemBinding(ConstraintLayout rootLayout, ImageView icon, TextView title, TextView subtitle) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * There is no one-argument inflate here, so callers always choose a parent. Passing true with
     * a null parent throws at addView.
     */
    public static SingleItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.r_single_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Verifies all four IDs before building anything, so no partial binding is ever made. The
     * first missing ID in array order throws NullPointerException with its resource name.
     */
    public static SingleItemBinding bind(View rootView) {
        // R.id.background must be present even though no field keeps it; the root itself, not that
        // view, becomes rootLayout.
        int[] ids = {R.id.background, R.id.icon, R.id.title, R.id.subtitle};
        for (int id : ids) {
            if (rootView.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            }
        }
        // Each kept view is found a second time here after the check loop, and the root must be a
        // ConstraintLayout or the cast throws.
        return new SingleItemBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.icon), rootView.findViewById(R.id.title), rootView.findViewById(R.id.subtitle));
    }
}
