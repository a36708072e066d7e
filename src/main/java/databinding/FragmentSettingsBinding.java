// View binding for res/layout/fragment_settings.xml, written by hand in the shape of generated ViewBinding code.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.gardarel.flightdetector.R;

/**
 * Binds the inflated fragment_settings layout, requiring all fifteen child IDs to be present, and
 * exposes the root both through getRoot and as the public rootLayout field. Instances come only
 * from bind, so once one exists every field is non-null.
 */
public final class FragmentSettingsBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /**
     * rootLayout is never looked up by ID: bind passes the root itself for it, so it is the same
     * object getRoot returns, whatever ID the root element has.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView coverImage;
    public final android.widget.ImageView filterImage;
    public final android.widget.LinearLayout firstDivider;
    public final android.widget.TextView artistText;
    /**
     * Typed as a SwitchCompat, so code reading this field gets checked-state methods directly
     * without a cast.
     */
    public final androidx.appcompat.widget.SwitchCompat extraText;
    public final android.widget.TextView timeText;
    public final android.widget.TextView durationText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView thirdDivider;
    public final android.widget.TextView secondDivider;
    public final android.widget.TextView fifthDivider;
    /**
     * cardView is the only CardView here; its lookup fails with a ClassCastException if a view of
     * another type carries the cardView ID.
     */
    public final androidx.cardview.widget.CardView cardView;
    public final android.widget.TextView sixthDivider;
    public final android.widget.TextView fourthDivider;

    /**
     * Seventeen parameters matched only by position, with eight TextView slots in a row; swapping
     * any two at the call in bind still compiles but binds the wrong views, so keep both orders in
     * step.
     */
    private FragmentSettingsBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.ImageView coverImage, android.widget.ImageView filterImage, android.widget.LinearLayout firstDivider, android.widget.TextView artistText, androidx.appcompat.widget.SwitchCompat extraText, android.widget.TextView timeText, android.widget.TextView durationText, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.TextView thirdDivider, android.widget.TextView secondDivider, android.widget.TextView fifthDivider, androidx.cardview.widget.CardView cardView, android.widget.TextView sixthDivider, android.widget.TextView fourthDivider) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.filterImage = filterImage;
        this.firstDivider = firstDivider;
        this.artistText = artistText;
        this.extraText = extraText;
        this.timeText = timeText;
        this.durationText = durationText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.thirdDivider = thirdDivider;
        this.secondDivider = secondDivider;
        this.fifthDivider = fifthDivider;
        this.cardView = cardView;
        this.sixthDivider = sixthDivider;
        this.fourthDivider = fourthDivider;
    }

    /**
     * Returns the same ConstraintLayout held in rootLayout; either reference reaches the whole
     * inflated tree.
     */
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the root element's layout_ attributes are dropped until the root is
        // later added to a container that supplies LayoutParams.
        return inflate(inflater, null, false);
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the returned view is the root itself; a given parent
        // lends only its LayoutParams, and attaching is the explicit addView below, which needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the IDs in the order the fields are declared after rootLayout and throws a
     * NullPointerException at the first one missing, naming only that resource. findViewById also
     * matches rootView itself, and a duplicated ID resolves to the first view reached in the
     * depth-first search.
     */
    public static FragmentSettingsBinding bind(View rootView) {
        android.widget.ImageView coverImage = rootView.findViewById(R.id.coverImage);
        if (coverImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.coverImage));
        }
        android.widget.ImageView filterImage = rootView.findViewById(R.id.filterImage);
        if (filterImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.filterImage));
        }
        android.widget.LinearLayout firstDivider = rootView.findViewById(R.id.firstDivider);
        if (firstDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.firstDivider));
        }
        android.widget.TextView artistText = rootView.findViewById(R.id.artistText);
        if (artistText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.artistText));
        }
        // The generic findViewById return is cast to SwitchCompat, so a view of another type under
        // this ID throws a ClassCastException here instead of the missing-view message.
        androidx.appcompat.widget.SwitchCompat extraText = rootView.findViewById(R.id.extraText);
        if (extraText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.extraText));
        }
        android.widget.TextView timeText = rootView.findViewById(R.id.timeText);
        if (timeText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.timeText));
        }
        android.widget.TextView durationText = rootView.findViewById(R.id.durationText);
        if (durationText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.durationText));
        }
        android.widget.TextView titleText = rootView.findViewById(R.id.titleText);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleText));
        }
        android.widget.TextView subtitleText = rootView.findViewById(R.id.subtitleText);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.subtitleText));
        }
        android.widget.TextView thirdDivider = rootView.findViewById(R.id.thirdDivider);
        if (thirdDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.thirdDivider));
        }
        android.widget.TextView secondDivider = rootView.findViewById(R.id.secondDivider);
        if (secondDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.secondDivider));
        }
        android.widget.TextView fifthDivider = rootView.findViewById(R.id.fifthDivider);
        if (fifthDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fifthDivider));
        }
        // The only CardView lookup; a card missing from the layout is reported here before
        // sixthDivider and fourthDivider are looked for.
        androidx.cardview.widget.CardView cardView = rootView.findViewById(R.id.cardView);
        if (cardView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cardView));
        }
        android.widget.TextView sixthDivider = rootView.findViewById(R.id.sixthDivider);
        if (sixthDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.sixthDivider));
        }
        android.widget.TextView fourthDivider = rootView.findViewById(R.id.fourthDivider);
        if (fourthDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fourthDivider));
        }
        // The root is cast twice, once for the private root and once for rootLayout, and both
        // casts run only after all child lookups pass, so a root that is not a ConstraintLayout
        // fails here with a ClassCastException.
        return new FragmentSettingsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (androidx.constraintlayout.widget.ConstraintLayout) rootView, coverImage, filterImage, firstDivider, artistText, extraText, timeText, durationText, titleText, subtitleText, thirdDivider, secondDivider, fifthDivider, cardView, sixthDivider, fourthDivider);
    }
}
