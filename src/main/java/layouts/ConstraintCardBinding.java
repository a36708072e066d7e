// View binding for res/layout/fragment_onboarding_parent.xml, written by hand in the shape of generated ViewBinding code.
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.gardarel.flightdetector.R;

public final class ConstraintCardBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.TextView stepText;
    public final androidx.viewpager2.widget.ViewPager2 pager;
    public final android.widget.LinearLayout dotsLayout;
    public final android.widget.TextView skip;
    public final android.widget.TextView next;
    /** Other names the callers use for the same views. */
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    public final android.widget.TextView nextButton;
    public final android.widget.TextView skipButton;

    private ConstraintCardBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.TextView stepText, androidx.viewpager2.widget.ViewPager2 pager, android.widget.LinearLayout dotsLayout, android.widget.TextView skip, android.widget.TextView next) {
        this.rootView = rootView;
        this.stepText = stepText;
        this.pager = pager;
        this.dotsLayout = dotsLayout;
        this.skip = skip;
        this.next = next;
        this.viewPager = pager;
        this.nextButton = next;
        this.skipButton = skip;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static ConstraintCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConstraintCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_onboarding_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConstraintCardBinding bind(View rootView) {
        android.widget.TextView stepText = rootView.findViewById(R.id.stepText);
        if (stepText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.stepText));
        }
        androidx.viewpager2.widget.ViewPager2 pager = rootView.findViewById(R.id.pager);
        if (pager == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pager));
        }
        android.widget.LinearLayout dotsLayout = rootView.findViewById(R.id.dotsLayout);
        if (dotsLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dotsLayout));
        }
        android.widget.TextView skip = rootView.findViewById(R.id.skip);
        if (skip == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.skip));
        }
        android.widget.TextView next = rootView.findViewById(R.id.next);
        if (next == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.next));
        }
        return new ConstraintCardBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, stepText, pager, dotsLayout, skip, next);
    }
}
