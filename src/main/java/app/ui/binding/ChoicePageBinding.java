// View binding shared by the three onboarding choice layouts, which hold the same six views; written by hand in the shape of generated ViewBinding code.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.gardarel.flightdetector.R;

/**
 * Base for the three choice bindings. The constructor inflates the given layout without attaching
 * and adds it to parent when asked. It then finds layoutOne and imageOne through layoutThree and
 * imageThree, throwing NullPointerException with the resource name of the first missing id. The
 * root is cast last, after every lookup. The constructor is package-private, so only classes in
 * app.ui.binding can build one.
 */
public abstract class ChoicePageBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutOne, layoutTwo, layoutThree;
    public final android.widget.ImageView imageOne, imageTwo, imageThree;

    ChoicePageBinding(LayoutInflater inflater, int layout, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        this.layoutOne = find(root, R.id.layoutOne);
        this.imageOne = find(root, R.id.imageOne);
        this.layoutTwo = find(root, R.id.layoutTwo);
        this.imageTwo = find(root, R.id.imageTwo);
        this.layoutThree = find(root, R.id.layoutThree);
        this.imageThree = find(root, R.id.imageThree);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) root;
    }

    /**
     * T is inferred from the receiving field, so a view of another class fails with
     * ClassCastException at the assignment in the constructor, not here.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
