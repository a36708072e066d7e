// View binding for res/layout/r_constraint_simple.xml (one basic/plus comparison row of BenefitsAdapter), written by hand in the shape of generated ViewBinding code.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.gardarel.flightdetector.R;

/**
 * Holds the four views of one row: rootLayout is the inflated root itself, and config, cache and
 * queue are children found inside it.
 */
public final class ConstraintSimpleBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView config;
    public final ImageView cache;
    public final TextView queue;

    public ConstraintSimpleBinding(ConstraintLayout rootLayout, ImageView config, ImageView cache, TextView queue) {
        this.rootLayout = rootLayout;
        this.config = config;
        this.cache = cache;
        this.queue = queue;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates against parent without attaching, so the root gets layout params from parent and
     * inflate returns the root rather than parent. The root is then added by hand when
     * attachToParent is true, which needs a non-null parent or addView throws
     * NullPointerException.
     */
    public static ConstraintSimpleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.r_constraint_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConstraintSimpleBinding bind(View rootView) {
        // All three ids are checked before anything is built, so a layout missing any of them
        // fails with that id's resource name instead of yielding a binding with a null field. The
        // root must be a ConstraintLayout or the cast below throws ClassCastException.
        int[] ids = {R.id.config, R.id.cache, R.id.queue};
        for (int id : ids) {
            if (rootView.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            }
        }
        return new ConstraintSimpleBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.config), rootView.findViewById(R.id.cache), rootView.findViewById(R.id.queue));
    }
}
