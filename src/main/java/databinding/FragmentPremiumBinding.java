// View binding for res/layout/fragment_premium.xml, written by hand in the shape of generated ViewBinding code.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.gardarel.flightdetector.R;

/**
 * Holds the views of the inflated fragment_premium layout, all required, behind a private
 * constructor reached only through bind. A binding exists only if all twenty-four child IDs
 * resolved and the root is a ScrollView, so every public field is non-null for its whole lifetime.
 */
public final class FragmentPremiumBinding {
    /**
     * The root is kept private and exposed only through getRoot; it is the same object that was
     * passed to bind, not a copy.
     */
    private final android.widget.ScrollView rootView;
    public final android.widget.ImageView closeButton;
    public final android.widget.ImageView headerImage;
    public final android.widget.TextView featureBadge;
    public final android.widget.TextView descriptionText;
    /**
     * benefitsList is bound as a RecyclerView, so it shows nothing until a caller sets an adapter
     * and a layout manager on it.
     */
    public final androidx.recyclerview.widget.RecyclerView benefitsList;
    /**
     * The plan views come in triples of card, check image and price text, bound in that order:
     * planOneCard with planOneCheck and weeklyPrice, planTwoCard with planTwoCheck and
     * monthlyPrice, planThreeCard with planThreeCheck and yearlyPrice.
     */
    public final com.google.android.material.card.MaterialCardView planOneCard;
    public final android.widget.ImageView planOneCheck;
    public final android.widget.TextView weeklyPrice;
    public final com.google.android.material.card.MaterialCardView planTwoCard;
    public final android.widget.ImageView planTwoCheck;
    public final android.widget.TextView monthlyPrice;
    public final com.google.android.material.card.MaterialCardView planThreeCard;
    public final android.widget.ImageView planThreeCheck;
    public final android.widget.TextView yearlyPrice;
    /**
     * A second set of the same three triples under separate Alt IDs; both sets are required, so a
     * layout that carries only one set makes bind throw at the first Alt lookup.
     */
    public final com.google.android.material.card.MaterialCardView planOneCardAlt;
    public final android.widget.ImageView planOneCheckAlt;
    public final android.widget.TextView weeklyPriceAlt;
    public final com.google.android.material.card.MaterialCardView planTwoCardAlt;
    public final android.widget.ImageView planTwoCheckAlt;
    public final android.widget.TextView monthlyPriceAlt;
    public final com.google.android.material.card.MaterialCardView planThreeCardAlt;
    public final android.widget.ImageView planThreeCheckAlt;
    public final android.widget.TextView yearlyPriceAlt;
    /**
     * continueButton is a TextView, not a Button, so any click handling comes from listeners set
     * on it rather than from the widget type.
     */
    public final android.widget.TextView continueButton;
    public final android.widget.TextView linkText;

    /**
     * Twenty-six parameters, many of the same type, are matched only by position; swapping two
     * TextView or ImageView arguments at the call in bind still compiles but binds the wrong view,
     * so keep this order and the call's order identical.
     */
    private FragmentPremiumBinding(android.widget.ScrollView rootView, android.widget.ImageView closeButton, android.widget.ImageView headerImage, android.widget.TextView featureBadge, android.widget.TextView descriptionText, androidx.recyclerview.widget.RecyclerView benefitsList, com.google.android.material.card.MaterialCardView planOneCard, android.widget.ImageView planOneCheck, android.widget.TextView weeklyPrice, com.google.android.material.card.MaterialCardView planTwoCard, android.widget.ImageView planTwoCheck, android.widget.TextView monthlyPrice, com.google.android.material.card.MaterialCardView planThreeCard, android.widget.ImageView planThreeCheck, android.widget.TextView yearlyPrice, com.google.android.material.card.MaterialCardView planOneCardAlt, android.widget.ImageView planOneCheckAlt, android.widget.TextView weeklyPriceAlt, com.google.android.material.card.MaterialCardView planTwoCardAlt, android.widget.ImageView planTwoCheckAlt, android.widget.TextView monthlyPriceAlt, com.google.android.material.card.MaterialCardView planThreeCardAlt, android.widget.ImageView planThreeCheckAlt, android.widget.TextView yearlyPriceAlt, android.widget.TextView continueButton, android.widget.TextView linkText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.headerImage = headerImage;
        this.featureBadge = featureBadge;
        this.descriptionText = descriptionText;
        this.benefitsList = benefitsList;
        this.planOneCard = planOneCard;
        this.planOneCheck = planOneCheck;
        this.weeklyPrice = weeklyPrice;
        this.planTwoCard = planTwoCard;
        this.planTwoCheck = planTwoCheck;
        this.monthlyPrice = monthlyPrice;
        this.planThreeCard = planThreeCard;
        this.planThreeCheck = planThreeCheck;
        this.yearlyPrice = yearlyPrice;
        this.planOneCardAlt = planOneCardAlt;
        this.planOneCheckAlt = planOneCheckAlt;
        this.weeklyPriceAlt = weeklyPriceAlt;
        this.planTwoCardAlt = planTwoCardAlt;
        this.planTwoCheckAlt = planTwoCheckAlt;
        this.monthlyPriceAlt = monthlyPriceAlt;
        this.planThreeCardAlt = planThreeCardAlt;
        this.planThreeCheckAlt = planThreeCheckAlt;
        this.yearlyPriceAlt = yearlyPriceAlt;
        this.continueButton = continueButton;
        this.linkText = linkText;
    }

    /**
     * Returns the ScrollView root; code that adds this binding's content to a container must add
     * this object, since the fields all point into its tree.
     */
    public android.widget.ScrollView getRoot() {
        return rootView;
    }

    public static FragmentPremiumBinding inflate(LayoutInflater inflater) {
        // Passes a null parent, so the root element's layout_ attributes are dropped until the
        // root is added somewhere that supplies LayoutParams.
        return inflate(inflater, null, false);
    }

    public static FragmentPremiumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the ScrollView root itself; a given
        // parent only lends LayoutParams, and attaching happens through the explicit addView
        // below.
        View root = inflater.inflate(R.layout.fragment_premium, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which needs a non-null parent or addView
            // throws a NullPointerException after the tree has been inflated.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the IDs in field order and throws at the first missing one, so the message names
     * only that resource even if several are absent. findViewById matches rootView itself and its
     * descendants, and an ID that appears twice resolves to the first view found in the
     * depth-first search.
     */
    public static FragmentPremiumBinding bind(View rootView) {
        android.widget.ImageView closeButton = rootView.findViewById(R.id.closeButton);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.closeButton));
        }
        android.widget.ImageView headerImage = rootView.findViewById(R.id.headerImage);
        if (headerImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.headerImage));
        }
        android.widget.TextView featureBadge = rootView.findViewById(R.id.featureBadge);
        if (featureBadge == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.featureBadge));
        }
        android.widget.TextView descriptionText = rootView.findViewById(R.id.descriptionText);
        if (descriptionText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.descriptionText));
        }
        androidx.recyclerview.widget.RecyclerView benefitsList = rootView.findViewById(R.id.benefitsList);
        if (benefitsList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.benefitsList));
        }
        // The cast to MaterialCardView happens in the generic findViewById return, so a view with
        // this ID but another type fails here with a ClassCastException rather than the
        // missing-view exception.
        com.google.android.material.card.MaterialCardView planOneCard = rootView.findViewById(R.id.planOneCard);
        if (planOneCard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.planOneCard));
        }
        android.widget.ImageView planOneCheck = rootView.findViewById(R.id.planOneCheck);
        if (planOneCheck == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.planOneCheck));
        }
        android.widget.TextView weeklyPrice = rootView.findViewById(R.id.weeklyPrice);
        if (weeklyPrice == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.weeklyPrice));
        }
        com.google.android.material.card.MaterialCardView planTwoCard = rootView.findViewById(R.id.planTwoCard);
        if (planTwoCard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.planTwoCard));
        }
        android.widget.ImageView planTwoCheck = rootView.findViewById(R.id.planTwoCheck);
        if (planTwoCheck == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.planTwoCheck));
        }
        android.widget.TextView monthlyPrice = rootView.findViewById(R.id.monthlyPrice);
        if (monthlyPrice == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.monthlyPrice));
        }
        com.google.android.material.card.MaterialCardView planThreeCard = rootView.findViewById(R.id.planThreeCard);
        if (planThreeCard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.planThreeCard));
        }
        android.widget.ImageView planThreeCheck = rootView.findViewById(R.id.planThreeCheck);
        if (planThreeCheck == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.planThreeCheck));
        }
        android.widget.TextView yearlyPrice = rootView.findViewById(R.id.yearlyPrice);
        if (yearlyPrice == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.yearlyPrice));
        }
        // Lookups for the Alt set follow the same card, check, price order as the first set, so a
        // missing Alt card is reported before its check or price is looked for.
        com.google.android.material.card.MaterialCardView planOneCardAlt = rootView.findViewById(R.id.planOneCardAlt);
        if (planOneCardAlt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.planOneCardAlt));
        }
        android.widget.ImageView planOneCheckAlt = rootView.findViewById(R.id.planOneCheckAlt);
        if (planOneCheckAlt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.planOneCheckAlt));
        }
        android.widget.TextView weeklyPriceAlt = rootView.findViewById(R.id.weeklyPriceAlt);
        if (weeklyPriceAlt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.weeklyPriceAlt));
        }
        com.google.android.material.card.MaterialCardView planTwoCardAlt = rootView.findViewById(R.id.planTwoCardAlt);
        if (planTwoCardAlt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.planTwoCardAlt));
        }
        android.widget.ImageView planTwoCheckAlt = rootView.findViewById(R.id.planTwoCheckAlt);
        if (planTwoCheckAlt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.planTwoCheckAlt));
        }
        android.widget.TextView monthlyPriceAlt = rootView.findViewById(R.id.monthlyPriceAlt);
        if (monthlyPriceAlt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.monthlyPriceAlt));
        }
        com.google.android.material.card.MaterialCardView planThreeCardAlt = rootView.findViewById(R.id.planThreeCardAlt);
        if (planThreeCardAlt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.planThreeCardAlt));
        }
        android.widget.ImageView planThreeCheckAlt = rootView.findViewById(R.id.planThreeCheckAlt);
        if (planThreeCheckAlt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.planThreeCheckAlt));
        }
        android.widget.TextView yearlyPriceAlt = rootView.findViewById(R.id.yearlyPriceAlt);
        if (yearlyPriceAlt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.yearlyPriceAlt));
        }
        android.widget.TextView continueButton = rootView.findViewById(R.id.continueButton);
        if (continueButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.continueButton));
        }
        // linkText is the last lookup; reaching the constructor call below means all twenty-four
        // required views were found.
        android.widget.TextView linkText = rootView.findViewById(R.id.linkText);
        if (linkText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.linkText));
        }
        // The root cast runs only after every child lookup has passed, so a root that is not a
        // ScrollView but holds all IDs fails here with a ClassCastException.
        return new FragmentPremiumBinding((android.widget.ScrollView) rootView, closeButton, headerImage, featureBadge, descriptionText, benefitsList, planOneCard, planOneCheck, weeklyPrice, planTwoCard, planTwoCheck, monthlyPrice, planThreeCard, planThreeCheck, yearlyPrice, planOneCardAlt, planOneCheckAlt, weeklyPriceAlt, planTwoCardAlt, planTwoCheckAlt, monthlyPriceAlt, planThreeCardAlt, planThreeCheckAlt, yearlyPriceAlt, continueButton, linkText);
    }
}
