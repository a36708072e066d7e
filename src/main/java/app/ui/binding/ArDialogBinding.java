// View binding for res/layout/fragment_history.xml, written by hand in the shape of generated ViewBinding code.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.gardarel.flightdetector.R;

/**
 * Binds fragment_history: a back button, the history RecyclerView and an empty-state layout under
 * a ConstraintLayout root. bind looks them up in that order, throws NullPointerException naming
 * the first missing id, and only then casts the root. app.ui.ar.ArDialogBinding has the same
 * simple name but binds a different layout, so a caller's import decides which one it gets.
 */
public final class ArDialogBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.ImageView backButton;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.LinearLayout emptyLayout;

    private ArDialogBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView backButton, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.LinearLayout emptyLayout) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static ArDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ArDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the addView below is the only attach; when attachToParent
        // is true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Because every lookup throws on a miss, a returned binding never holds a null view.
     */
    public static ArDialogBinding bind(View rootView) {
        android.widget.ImageView backButton = rootView.findViewById(R.id.backButton);
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.backButton));
        }
        androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recyclerView));
        }
        android.widget.LinearLayout emptyLayout = rootView.findViewById(R.id.emptyLayout);
        if (emptyLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.emptyLayout));
        }
        return new ArDialogBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, backButton, recyclerView, emptyLayout);
    }
}
