// View binding for res/layout/fragment_more.xml, written by hand in the shape of generated ViewBinding code.
package com.gardarel.flightdetector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.gardarel.flightdetector.R;

/**
 * Fields are filled only after every required view has been found, so a constructed binding never
 * holds a null child.
 */
public final class OptionInfoXmlBinding {
    /**
     * Private, unlike the child views, so callers reach the root through getRoot.
     */
    private final android.widget.ScrollView rootView;
    public final android.widget.ImageView modeIcon;
    public final androidx.cardview.widget.CardView firstCard;
    public final android.widget.TextView firstOption;
    public final android.widget.TextView secondOption;
    public final android.widget.TextView thirdOption;
    public final android.widget.TextView fourthOption;
    public final android.widget.TextView fifthOption;
    public final android.widget.LinearLayout promoView;
    public final androidx.cardview.widget.CardView secondCard;

    /**
     * Private and called only from bind, after all nine lookups have passed.
     */
    private OptionInfoXmlBinding(android.widget.ScrollView rootView, android.widget.ImageView modeIcon, androidx.cardview.widget.CardView firstCard, android.widget.TextView firstOption, android.widget.TextView secondOption, android.widget.TextView thirdOption, android.widget.TextView fourthOption, android.widget.TextView fifthOption, android.widget.LinearLayout promoView, androidx.cardview.widget.CardView secondCard) {
        this.rootView = rootView;
        this.modeIcon = modeIcon;
        this.firstCard = firstCard;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
        this.fifthOption = fifthOption;
        this.promoView = promoView;
        this.secondCard = secondCard;
    }

    public android.widget.ScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root has no container layout params and stays
     * detached.
     */
    public static OptionInfoXmlBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates fragment_more with attachToRoot false, so the parent only supplies layout params.
     * addView needs a non-null parent when attachToParent is true.
     */
    public static OptionInfoXmlBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks views up one at a time in a fixed order and stops at the first missing ID. When
     * several are missing, only the earliest is named: modeIcon before firstCard, and so on.
     */
    public static OptionInfoXmlBinding bind(View rootView) {
        android.widget.ImageView modeIcon = rootView.findViewById(R.id.modeIcon);
        if (modeIcon == null) {
            // getResourceName gives the full name in package:type/entry form, so the message ends
            // in id/modeIcon and says which ID the layout lacks.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.modeIcon));
        }
        // Each later lookup repeats the same pattern. findViewById searches the whole tree under
        // rootView, so these views may sit at any depth.
        androidx.cardview.widget.CardView firstCard = rootView.findViewById(R.id.firstCard);
        if (firstCard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.firstCard));
        }
        android.widget.TextView firstOption = rootView.findViewById(R.id.firstOption);
        if (firstOption == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.firstOption));
        }
        android.widget.TextView secondOption = rootView.findViewById(R.id.secondOption);
        if (secondOption == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.secondOption));
        }
        android.widget.TextView thirdOption = rootView.findViewById(R.id.thirdOption);
        if (thirdOption == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.thirdOption));
        }
        android.widget.TextView fourthOption = rootView.findViewById(R.id.fourthOption);
        if (fourthOption == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fourthOption));
        }
        android.widget.TextView fifthOption = rootView.findViewById(R.id.fifthOption);
        if (fifthOption == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fifthOption));
        }
        android.widget.LinearLayout promoView = rootView.findViewById(R.id.promoView);
        if (promoView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.promoView));
        }
        androidx.cardview.widget.CardView secondCard = rootView.findViewById(R.id.secondCard);
        if (secondCard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.secondCard));
        }
        // The root cast comes last, after the child checks, so a root that is not a ScrollView
        // fails with ClassCastException only once all nine children exist.
        return new OptionInfoXmlBinding((android.widget.ScrollView) rootView, modeIcon, firstCard, firstOption, secondOption, thirdOption, fourthOption, fifthOption, promoView, secondCard);
    }
}
