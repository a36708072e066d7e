// View binding for res/layout/dialog_promo.xml, written by hand in the shape of generated ViewBinding code.
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.gardarel.flightdetector.R;

/**
 * Fields are public and final apart from the root, which is read through getRoot.
 */
public final class SingleItemBinding {
    private final android.widget.FrameLayout rootView;
    public final android.widget.LinearLayout card;
    public final android.widget.TextView primaryButton;
    public final android.widget.TextView dismissButton;

    /**
     * Private, so instances come only from bind, and only after all three views have been found.
     */
    private SingleItemBinding(android.widget.FrameLayout rootView, android.widget.LinearLayout card, android.widget.TextView primaryButton, android.widget.TextView dismissButton) {
        this.rootView = rootView;
        this.card = card;
        this.primaryButton = primaryButton;
        this.dismissButton = dismissButton;
    }

    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static SingleItemBinding inflate(LayoutInflater inflater) {
        // No parent is given here, so the root gets no parent-derived layout params and is never
        // attached.
        return inflate(inflater, null, false);
    }

    public static SingleItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so bind always receives the inflated root
        // itself. Inflating with true would return parent instead, and the FrameLayout cast in
        // bind would then apply to the wrong view.
        View root = inflater.inflate(R.layout.dialog_promo, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static SingleItemBinding bind(View rootView) {
        // The views are checked in the order card, primaryButton, dismissButton. The first one
        // missing throws NullPointerException naming its id in package:type/entry form.
        android.widget.LinearLayout card = rootView.findViewById(R.id.card);
        if (card == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.card));
        }
        android.widget.TextView primaryButton = rootView.findViewById(R.id.primaryButton);
        if (primaryButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.primaryButton));
        }
        android.widget.TextView dismissButton = rootView.findViewById(R.id.dismissButton);
        if (dismissButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dismissButton));
        }
        // The root must be a FrameLayout; any other view throws ClassCastException after all three
        // lookups have passed.
        return new SingleItemBinding((android.widget.FrameLayout) rootView, card, primaryButton, dismissButton);
    }
}
