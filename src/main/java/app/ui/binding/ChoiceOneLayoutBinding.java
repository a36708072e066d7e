// View binding for res/layout/choice_one_layout.xml, written by hand in the shape of generated ViewBinding code.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.gardarel.flightdetector.R;

public final class ChoiceOneLayoutBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutOne;
    public final android.widget.ImageView imageOne;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTwo;
    public final android.widget.ImageView imageTwo;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutThree;
    public final android.widget.ImageView imageThree;

    private ChoiceOneLayoutBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.constraintlayout.widget.ConstraintLayout layoutOne, android.widget.ImageView imageOne, androidx.constraintlayout.widget.ConstraintLayout layoutTwo, android.widget.ImageView imageTwo, androidx.constraintlayout.widget.ConstraintLayout layoutThree, android.widget.ImageView imageThree) {
        this.rootView = rootView;
        this.layoutOne = layoutOne;
        this.imageOne = imageOne;
        this.layoutTwo = layoutTwo;
        this.imageTwo = imageTwo;
        this.layoutThree = layoutThree;
        this.imageThree = imageThree;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static ChoiceOneLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChoiceOneLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.choice_one_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChoiceOneLayoutBinding bind(View rootView) {
        androidx.constraintlayout.widget.ConstraintLayout layoutOne = rootView.findViewById(R.id.layoutOne);
        if (layoutOne == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layoutOne));
        }
        android.widget.ImageView imageOne = rootView.findViewById(R.id.imageOne);
        if (imageOne == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imageOne));
        }
        androidx.constraintlayout.widget.ConstraintLayout layoutTwo = rootView.findViewById(R.id.layoutTwo);
        if (layoutTwo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layoutTwo));
        }
        android.widget.ImageView imageTwo = rootView.findViewById(R.id.imageTwo);
        if (imageTwo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imageTwo));
        }
        androidx.constraintlayout.widget.ConstraintLayout layoutThree = rootView.findViewById(R.id.layoutThree);
        if (layoutThree == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layoutThree));
        }
        android.widget.ImageView imageThree = rootView.findViewById(R.id.imageThree);
        if (imageThree == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imageThree));
        }
        return new ChoiceOneLayoutBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, layoutOne, imageOne, layoutTwo, imageTwo, layoutThree, imageThree);
    }
}
