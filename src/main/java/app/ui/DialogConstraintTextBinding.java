// View binding for res/layout/dialog_delete_history.xml, written by hand in the shape of generated ViewBinding code.
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.gardarel.flightdetector.R;

/**
 * Holds the cancel and confirm text views of dialog_delete_history together with its
 * ConstraintLayout root. inflate always inflates without attaching, adds the root to parent itself
 * when asked, and then passes the view to bind. bind checks cancelText first and confirmText
 * second, and throws NullPointerException naming the first missing id. It casts the root only
 * after both checks, so a root of another type fails with ClassCastException.
 */
public final class DialogConstraintTextBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.TextView cancelText;
    public final android.widget.TextView confirmText;

    private DialogConstraintTextBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.TextView cancelText, android.widget.TextView confirmText) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogConstraintTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogConstraintTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching, so the addView below is the only
        // attach; a true flag with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_delete_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogConstraintTextBinding bind(View rootView) {
        android.widget.TextView cancelText = rootView.findViewById(R.id.cancelText);
        if (cancelText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cancelText));
        }
        android.widget.TextView confirmText = rootView.findViewById(R.id.confirmText);
        if (confirmText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.confirmText));
        }
        return new DialogConstraintTextBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, cancelText, confirmText);
    }
}
