// View binding for res/layout/item_history.xml, written by hand in the shape of generated ViewBinding code.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.gardarel.flightdetector.R;

/**
 * Holds the item_history row views: the ConstraintLayout root, an icon, sender and receiver texts
 * and an action image. bind finds the four children by id in the order icon, senderText,
 * receiverText, action. It throws NullPointerException with the resource name of the first one
 * missing, so a returned binding never holds a null view. inflate always inflates without
 * attaching, attaches to parent only when asked, and then binds.
 */
public final class AirlineBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /**
     * Same object as rootView, because bind passes the root for both, so rootLayout and getRoot()
     * are one view.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView icon;
    public final android.widget.TextView senderText;
    public final android.widget.TextView receiverText;
    public final android.widget.ImageView action;

    private AirlineBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.ImageView icon, android.widget.TextView senderText, android.widget.TextView receiverText, android.widget.ImageView action) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.senderText = senderText;
        this.receiverText = receiverText;
        this.action = action;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static AirlineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AirlineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With false here the inflater never attaches, so the addView below is the only attach; a
        // true flag with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AirlineBinding bind(View rootView) {
        android.widget.ImageView icon = rootView.findViewById(R.id.icon);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.icon));
        }
        android.widget.TextView senderText = rootView.findViewById(R.id.senderText);
        if (senderText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.senderText));
        }
        android.widget.TextView receiverText = rootView.findViewById(R.id.receiverText);
        if (receiverText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.receiverText));
        }
        android.widget.ImageView action = rootView.findViewById(R.id.action);
        if (action == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.action));
        }
        // The root is cast only after every child check has passed, so a root of another type
        // fails last, with ClassCastException.
        return new AirlineBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (androidx.constraintlayout.widget.ConstraintLayout) rootView, icon, senderText, receiverText, action);
    }
}
