// View binding for res/layout/fragment_info.xml, written by hand in the shape of generated ViewBinding code.
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.gardarel.flightdetector.R;

/**
 * Holds the views of one inflated fragment_info tree. Every field is final and set once by the
 * constructor, so a binding stays tied to the tree it was built from, and each new view tree needs
 * its own inflate or bind call.
 */
public final class FragmentInfoBinding {
    /**
     * Kept private and read through getRoot; it is the same object that bind cast from its
     * argument.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.FrameLayout nativeAdPlaceholder;
    public final android.widget.ImageView actionButton;
    public final androidx.constraintlayout.widget.ConstraintLayout nativeAdFrame;
    public final android.view.View headerDivider;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Public, so callers can build a binding from views they already hold; unlike bind, nothing
     * here checks for null.
     */
    public FragmentInfoBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.FrameLayout nativeAdPlaceholder, android.widget.ImageView actionButton, androidx.constraintlayout.widget.ConstraintLayout nativeAdFrame, android.view.View headerDivider, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager2.widget.ViewPager2 viewPager) {
        this.rootView = rootView;
        this.nativeAdPlaceholder = nativeAdPlaceholder;
        this.actionButton = actionButton;
        this.nativeAdFrame = nativeAdFrame;
        this.headerDivider = headerDivider;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /** The native ad frame under the name LoadNativeAdContinuation uses. */
    public androidx.constraintlayout.widget.ConstraintLayout getAdContainer() {
        return nativeAdFrame;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout parameters are not applied until the view
     * is added somewhere.
     */
    public static FragmentInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false, so the parent only supplies layout
        // parameters. The explicit addView below does the attaching, and it throws if parent is
        // null while attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required view in a fixed order and throws on the first one missing, naming its
     * resource id. The root itself must be a ConstraintLayout or the final cast throws
     * ClassCastException.
     */
    public static FragmentInfoBinding bind(View rootView) {
        android.widget.FrameLayout nativeAdPlaceholder = rootView.findViewById(R.id.nativeAdPlaceholder);
        if (nativeAdPlaceholder == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.nativeAdPlaceholder));
        }
        // The ImageView stored as actionButton is found under the id sfBackButton, so the field
        // name and the layout id differ.
        android.widget.ImageView actionButton = rootView.findViewById(R.id.sfBackButton);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.sfBackButton));
        }
        androidx.constraintlayout.widget.ConstraintLayout nativeAdFrame = rootView.findViewById(R.id.nativeAdFrame);
        if (nativeAdFrame == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.nativeAdFrame));
        }
        android.view.View headerDivider = rootView.findViewById(R.id.headerDivider);
        if (headerDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.headerDivider));
        }
        com.google.android.material.tabs.TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
        if (tabLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tabLayout));
        }
        androidx.viewpager2.widget.ViewPager2 viewPager = rootView.findViewById(R.id.viewPager);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.viewPager));
        }
        return new FragmentInfoBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, nativeAdPlaceholder, actionButton, nativeAdFrame, headerDivider, tabLayout, viewPager);
    }
}
