// View binding for res/layout/fragment_intro.xml, written by hand in the shape of generated ViewBinding code.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.gardarel.flightdetector.R;

/**
 * Wraps the intro pager screen: a page indicator, the ViewPager2, a skip control and a next
 * control. Each view is reachable under its layout ID name and under a second alias name, and both
 * names refer to the same view object.
 */
public final class IntroBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final com.gardarel.flightdetector.helpers.dotsIndicator.DotsIndicator dots;
    public final androidx.viewpager2.widget.ViewPager2 pager;
    public final androidx.constraintlayout.utils.widget.ImageFilterView tvSkip;
    /**
     * The aliases nextButton and skipButton point at fabNext and tvSkip. Their declared types are
     * therefore TextView and ImageFilterView, not a Button class.
     */
    public final android.widget.TextView fabNext;
    /** Other names the callers use for the same views. */
    public final com.gardarel.flightdetector.helpers.dotsIndicator.DotsIndicator indicator;
    public final android.widget.TextView nextButton;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    public final androidx.constraintlayout.utils.widget.ImageFilterView skipButton;

    /**
     * Unlike the other bindings here, the constructor is public, so a caller can build an
     * IntroBinding from views it already has without bind's presence checks. Each alias is filled
     * from the same argument as its ID-named field.
     */
    public IntroBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, com.gardarel.flightdetector.helpers.dotsIndicator.DotsIndicator dots, androidx.viewpager2.widget.ViewPager2 pager, androidx.constraintlayout.utils.widget.ImageFilterView tvSkip, android.widget.TextView fabNext) {
        this.rootView = rootView;
        this.dots = dots;
        this.pager = pager;
        this.tvSkip = tvSkip;
        this.fabNext = fabNext;
        this.indicator = dots;
        this.nextButton = fabNext;
        this.viewPager = pager;
        this.skipButton = tvSkip;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static IntroBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the layout's root, not parent, reaches bind; attachToParent
     * true requires a non-null parent for addView.
     */
    public static IntroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks dots, pager, tvSkip and fabNext in that order, throwing NullPointerException with the
     * resource name of the first missing one.
     */
    public static IntroBinding bind(View rootView) {
        com.gardarel.flightdetector.helpers.dotsIndicator.DotsIndicator dots = rootView.findViewById(R.id.dots);
        if (dots == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dots));
        }
        androidx.viewpager2.widget.ViewPager2 pager = rootView.findViewById(R.id.pager);
        if (pager == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pager));
        }
        androidx.constraintlayout.utils.widget.ImageFilterView tvSkip = rootView.findViewById(R.id.tvSkip);
        if (tvSkip == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvSkip));
        }
        android.widget.TextView fabNext = rootView.findViewById(R.id.fabNext);
        if (fabNext == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fabNext));
        }
        // Throws ClassCastException if the given root is not a ConstraintLayout.
        return new IntroBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, dots, pager, tvSkip, fabNext);
    }
}
