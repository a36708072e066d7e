// View binding for res/layout/dialog_delete_chat.xml, written by hand in the shape of generated ViewBinding code.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.gardarel.flightdetector.R;

/**
 * Wraps the inflated root and its two text views. Instances come only from bind, since the
 * constructor is private.
 */
public final class ConstraintTextBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.TextView negativeText;
    public final android.widget.TextView positiveText;

    private ConstraintTextBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.TextView negativeText, android.widget.TextView positiveText) {
        this.rootView = rootView;
        this.negativeText = negativeText;
        this.positiveText = positiveText;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand with no parent, so the root gets no layout params from a parent and is not
     * attached anywhere.
     */
    public static ConstraintTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConstraintTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the layout's own root
        // rather than parent. addView then attaches it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_delete_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConstraintTextBinding bind(View rootView) {
        // Each view is looked up once and checked on its own, negativeText before positiveText, so
        // the exception message names the first missing id.
        android.widget.TextView negativeText = rootView.findViewById(R.id.negativeText);
        if (negativeText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.negativeText));
        }
        android.widget.TextView positiveText = rootView.findViewById(R.id.positiveText);
        if (positiveText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.positiveText));
        }
        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new ConstraintTextBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, negativeText, positiveText);
    }
}
