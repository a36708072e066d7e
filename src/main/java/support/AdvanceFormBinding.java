// View binding for res/layout/item_intro_slide.xml (one intro slide of MultiTypeAdapter mode 1), written by hand in the shape of generated ViewBinding code.
package support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.gardarel.flightdetector.R;

public final class AdvanceFormBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView icon;
    public final TextView title;
    public final TextView description;
    /**
     * group1's parent is what footerLayout and cardFooter later hold.
     */
    public final View group1;
    public final View group2;
    public final View group3;
    /** The slide's parts under the names the slide animators use (IntroAnimator, ScaleInAnimator, SlideInAnimator): footer = the indicator row. */
    public final View logoImage;
    public final View headerLayout;
    public final View bodyLayout;
    public final View footerLayout;
    public final View cardLayout;
    public final View cardFooter;
    public final View titleLayout;
    public final View subtitleLayout;

    /**
     * The alias fields hold the same view objects, not copies: logoImage and cardLayout are icon,
     * headerLayout and titleLayout are title, and bodyLayout and subtitleLayout are description.
     */
    private AdvanceFormBinding(ConstraintLayout rootLayout, ImageView icon, TextView title, TextView description, View group1, View group2, View group3) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.group1 = group1;
        this.group2 = group2;
        this.group3 = group3;
        this.logoImage = icon;
        this.headerLayout = title;
        this.bodyLayout = description;
        // footerLayout is the parent of group1, or null when group1 has no parent.
        this.footerLayout = (View) group1.getParent();
        this.cardLayout = icon;
        this.cardFooter = footerLayout;
        this.titleLayout = title;
        this.subtitleLayout = description;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates unattached and adds the view to parent only when asked, so bind sees the layout's
     * own root. A true flag needs a non-null parent.
     */
    public static AdvanceFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_intro_slide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdvanceFormBinding bind(View rootView) {
        // ids and views share positions, from index 0 for icon to index 5 for group3, and the
        // constructor call below depends on that order.
        int[] ids = {R.id.icon, R.id.title, R.id.description, R.id.group1, R.id.group2, R.id.group3};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            // The first missing id in this order throws NullPointerException with its resource
            // name, so later ids go unchecked.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The root must be a ConstraintLayout, icon an ImageView, and title and description
        // TextViews, or ClassCastException is thrown. The groups stay plain Views.
        return new AdvanceFormBinding((ConstraintLayout) rootView, (ImageView) views[0], (TextView) views[1], (TextView) views[2], views[3], views[4], views[5]);
    }
}
