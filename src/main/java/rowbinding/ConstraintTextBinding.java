// View binding for res/layout/item_intro_ad.xml (the intro's native-ad page, MultiTypeAdapter mode 1), written by hand in the shape of generated ViewBinding code.
package rowbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.gardarel.flightdetector.R;

public final class ConstraintTextBinding {
    /**
     * This is the inflated root itself. bind casts it, so the layout's top element must be a
     * ConstraintLayout.
     */
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout container;
    public final FrameLayout frame;

    private ConstraintTextBinding(ConstraintLayout rootLayout, ConstraintLayout container, FrameLayout frame) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.frame = frame;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Never attaches during inflation: the view is built unattached and added to parent afterwards
     * only when attachToParent is true, so bind always receives the layout's own root. A true flag
     * with a null parent fails in addView.
     */
    public static ConstraintTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_intro_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up container first and frame second. The first missing id throws NullPointerException
     * carrying its resource name, so a layout missing both reports only container.
     */
    public static ConstraintTextBinding bind(View rootView) {
        ConstraintLayout container = rootView.findViewById(R.id.container);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.container));
        }
        FrameLayout frame = rootView.findViewById(R.id.frame);
        if (frame == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.frame));
        }
        return new ConstraintTextBinding((ConstraintLayout) rootView, container, frame);
    }
}
