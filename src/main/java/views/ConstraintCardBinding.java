// View binding for res/layout/fragment_offer_screen.xml, written by hand in the shape of generated ViewBinding code.
package views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.gardarel.flightdetector.R;

public final class ConstraintCardBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.ImageView offerImage;
    public final android.widget.ImageView imageView;
    public final android.widget.TextView weekText;
    public final android.widget.TextView billedText;
    public final android.widget.TextView thenText;
    public final android.widget.TextView subscribeText;

    private ConstraintCardBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView offerImage, android.widget.ImageView imageView, android.widget.TextView weekText, android.widget.TextView billedText, android.widget.TextView thenText, android.widget.TextView subscribeText) {
        this.rootView = rootView;
        this.offerImage = offerImage;
        this.imageView = imageView;
        this.weekText = weekText;
        this.billedText = billedText;
        this.thenText = thenText;
        this.subscribeText = subscribeText;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static ConstraintCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConstraintCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_offer_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConstraintCardBinding bind(View rootView) {
        android.widget.ImageView offerImage = rootView.findViewById(R.id.offerImage);
        if (offerImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.offerImage));
        }
        android.widget.ImageView imageView = rootView.findViewById(R.id.imageView);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imageView));
        }
        android.widget.TextView weekText = rootView.findViewById(R.id.weekText);
        if (weekText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.weekText));
        }
        android.widget.TextView billedText = rootView.findViewById(R.id.billedText);
        if (billedText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.billedText));
        }
        android.widget.TextView thenText = rootView.findViewById(R.id.thenText);
        if (thenText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.thenText));
        }
        android.widget.TextView subscribeText = rootView.findViewById(R.id.subscribeText);
        if (subscribeText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.subscribeText));
        }
        return new ConstraintCardBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, offerImage, imageView, weekText, billedText, thenText, subscribeText);
    }
}
