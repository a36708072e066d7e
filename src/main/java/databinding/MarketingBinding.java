// View binding for res/layout/fragment_marketing_premium.xml, written by hand in the shape of generated ViewBinding code.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.gardarel.flightdetector.R;

/**
 * Holds the premium marketing layout's views, each looked up once and kept in a final field. The
 * constructor is private, so instances come only from inflate or bind, and each call makes its own
 * lookups.
 */
public final class MarketingBinding {
    /**
     * The layout root, a ScrollView, kept private and handed out through getRoot.
     */
    private final android.widget.ScrollView rootView;
    public final android.widget.ImageView back;
    public final android.widget.ImageView aircraftIcon;
    public final android.widget.LinearLayout cardLayout;
    public final android.widget.LinearLayout linearLayout1;
    public final android.widget.LinearLayout follower1;
    public final android.widget.TextView followersMonthly;
    public final android.widget.LinearLayout follower2;
    public final android.widget.TextView followersQuarterly;
    public final android.widget.LinearLayout follower3;
    public final android.widget.TextView followersYearly;
    public final android.widget.LinearLayout lifetimeCard;
    /**
     * Bound as a TextView although the id is checkbox. The lookup casts to the declared type, so
     * the view must be a TextView or a subclass, or bind throws ClassCastException.
     */
    public final android.widget.TextView checkbox;
    public final android.widget.TextView tvFree;
    public final android.widget.LinearLayout premiumButtonView;
    /**
     * continueButton is likewise a TextView, not a Button, and continueText is a separate view.
     */
    public final android.widget.TextView continueButton;
    public final android.widget.TextView continueText;

    /**
     * Stores each argument in the field of the same name with no checks of its own. bind has
     * already rejected nulls, so after a normal bind all sixteen public fields are non-null.
     */
    private MarketingBinding(android.widget.ScrollView rootView, android.widget.ImageView back, android.widget.ImageView aircraftIcon, android.widget.LinearLayout cardLayout, android.widget.LinearLayout linearLayout1, android.widget.LinearLayout follower1, android.widget.TextView followersMonthly, android.widget.LinearLayout follower2, android.widget.TextView followersQuarterly, android.widget.LinearLayout follower3, android.widget.TextView followersYearly, android.widget.LinearLayout lifetimeCard, android.widget.TextView checkbox, android.widget.TextView tvFree, android.widget.LinearLayout premiumButtonView, android.widget.TextView continueButton, android.widget.TextView continueText) {
        this.rootView = rootView;
        this.back = back;
        this.aircraftIcon = aircraftIcon;
        this.cardLayout = cardLayout;
        this.linearLayout1 = linearLayout1;
        this.follower1 = follower1;
        this.followersMonthly = followersMonthly;
        this.follower2 = follower2;
        this.followersQuarterly = followersQuarterly;
        this.follower3 = follower3;
        this.followersYearly = followersYearly;
        this.lifetimeCard = lifetimeCard;
        this.checkbox = checkbox;
        this.tvFree = tvFree;
        this.premiumButtonView = premiumButtonView;
        this.continueButton = continueButton;
        this.continueText = continueText;
    }

    /**
     * Returns the ScrollView, for example for a fragment to return as its view. Its type matches
     * the cast in bind.
     */
    public android.widget.ScrollView getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching, so the root keeps the
     * inflater's default layout params until something adds it.
     */
    public static MarketingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MarketingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Never attaches here, even when asked to. Handing over parent still lets the inflater
        // build layout params that fit it.
        View root = inflater.inflate(R.layout.fragment_marketing_premium, parent, false);
        // The attach happens here instead, which needs a non-null parent whenever attachToParent
        // is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind starts from root whether or not it was attached, so the lookups see the same tree.
        return bind(root);
    }

    /**
     * Finds all sixteen child views under rootView in field order and stops at the first absent
     * one with a NullPointerException. Its message carries that id's resource name. For example, a
     * layout lacking both tvFree and continueText reports tvFree, because tvFree is checked
     * earlier.
     */
    public static MarketingBinding bind(View rootView) {
        // findViewById searches rootView and all its descendants, so each id may sit at any depth
        // of the inflated tree.
        android.widget.ImageView back = rootView.findViewById(R.id.back);
        if (back == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.back));
        }
        android.widget.ImageView aircraftIcon = rootView.findViewById(R.id.aircraftIcon);
        if (aircraftIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aircraftIcon));
        }
        android.widget.LinearLayout cardLayout = rootView.findViewById(R.id.cardLayout);
        if (cardLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cardLayout));
        }
        android.widget.LinearLayout linearLayout1 = rootView.findViewById(R.id.linearLayout1);
        if (linearLayout1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.linearLayout1));
        }
        android.widget.LinearLayout follower1 = rootView.findViewById(R.id.follower1);
        if (follower1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.follower1));
        }
        android.widget.TextView followersMonthly = rootView.findViewById(R.id.followersMonthly);
        if (followersMonthly == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.followersMonthly));
        }
        android.widget.LinearLayout follower2 = rootView.findViewById(R.id.follower2);
        if (follower2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.follower2));
        }
        android.widget.TextView followersQuarterly = rootView.findViewById(R.id.followersQuarterly);
        if (followersQuarterly == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.followersQuarterly));
        }
        android.widget.LinearLayout follower3 = rootView.findViewById(R.id.follower3);
        if (follower3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.follower3));
        }
        android.widget.TextView followersYearly = rootView.findViewById(R.id.followersYearly);
        if (followersYearly == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.followersYearly));
        }
        android.widget.LinearLayout lifetimeCard = rootView.findViewById(R.id.lifetimeCard);
        if (lifetimeCard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lifetimeCard));
        }
        android.widget.TextView checkbox = rootView.findViewById(R.id.checkbox);
        if (checkbox == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.checkbox));
        }
        android.widget.TextView tvFree = rootView.findViewById(R.id.tvFree);
        if (tvFree == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvFree));
        }
        android.widget.LinearLayout premiumButtonView = rootView.findViewById(R.id.premiumButtonView);
        if (premiumButtonView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.premiumButtonView));
        }
        android.widget.TextView continueButton = rootView.findViewById(R.id.continueButton);
        if (continueButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.continueButton));
        }
        android.widget.TextView continueText = rootView.findViewById(R.id.continueText);
        if (continueText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.continueText));
        }
        // The ScrollView cast comes last, so a root of another type throws ClassCastException only
        // after all sixteen ids have been found.
        return new MarketingBinding((android.widget.ScrollView) rootView, back, aircraftIcon, cardLayout, linearLayout1, follower1, followersMonthly, follower2, followersQuarterly, follower3, followersYearly, lifetimeCard, checkbox, tvFree, premiumButtonView, continueButton, continueText);
    }
}
