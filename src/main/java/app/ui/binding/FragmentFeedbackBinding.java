// View binding for res/layout/fragment_feedback.xml, written by hand in the shape of generated ViewBinding code.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.gardarel.flightdetector.R;

/**
 * Holds the feedback screen's views so callers read fields instead of calling findViewById. Every
 * field is final and set once in the private constructor, so a binding can only come from inflate
 * or bind and never changes afterwards.
 */
public final class FragmentFeedbackBinding {
    /**
     * Kept private and typed as ConstraintLayout because bind casts the inflated root to that
     * class; callers reach it through getRoot.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.ImageView backButton;
    /**
     * chip1 to chip6 are the six chips found by their own IDs. Each one is also exposed under two
     * alias names, so one Chip object can be reached through three fields.
     */
    public final com.google.android.material.chip.Chip chip1;
    public final com.google.android.material.chip.Chip chip2;
    public final com.google.android.material.chip.Chip chip3;
    public final com.google.android.material.chip.Chip chip4;
    public final com.google.android.material.chip.Chip chip5;
    public final com.google.android.material.chip.Chip chip6;
    public final android.widget.EditText feedbackInput;
    public final android.widget.Button submitButton;
    /** Other names the callers use for the same views. */
    public final com.google.android.material.chip.Chip firstChip;
    public final com.google.android.material.chip.Chip secondChip;
    public final com.google.android.material.chip.Chip thirdChip;
    public final com.google.android.material.chip.Chip fourthChip;
    public final com.google.android.material.chip.Chip fifthChip;
    public final com.google.android.material.chip.Chip sixthChip;
    public final com.google.android.material.chip.Chip chipFirst;
    public final com.google.android.material.chip.Chip chipSecond;
    public final com.google.android.material.chip.Chip chipThird;
    public final com.google.android.material.chip.Chip chipFourth;
    public final com.google.android.material.chip.Chip chipFifth;
    public final com.google.android.material.chip.Chip chipSixth;

    private FragmentFeedbackBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView backButton, com.google.android.material.chip.Chip chip1, com.google.android.material.chip.Chip chip2, com.google.android.material.chip.Chip chip3, com.google.android.material.chip.Chip chip4, com.google.android.material.chip.Chip chip5, com.google.android.material.chip.Chip chip6, android.widget.EditText feedbackInput, android.widget.Button submitButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.chip1 = chip1;
        this.chip2 = chip2;
        this.chip3 = chip3;
        this.chip4 = chip4;
        this.chip5 = chip5;
        this.chip6 = chip6;
        this.feedbackInput = feedbackInput;
        this.submitButton = submitButton;
        // The ordinal aliases do not follow ID order: firstChip is chip2, secondChip chip6,
        // thirdChip chip5, fourthChip chip1, fifthChip chip4 and sixthChip chip3. Changing any
        // source here changes which chip every caller using that alias receives.
        this.firstChip = chip2;
        this.secondChip = chip6;
        this.thirdChip = chip5;
        this.fourthChip = chip1;
        this.fifthChip = chip4;
        this.sixthChip = chip3;
        // These aliases follow the IDs one to one, so chipFirst and firstChip are different chips
        // (chip1 versus chip2). Callers cannot swap one name set for the other.
        this.chipFirst = chip1;
        this.chipSecond = chip2;
        this.chipThird = chip3;
        this.chipFourth = chip4;
        this.chipFifth = chip5;
        this.chipSixth = chip6;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and is left
     * unattached; the caller must add it where needed.
     */
    public static FragmentFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attachToRoot false still lets LayoutInflater build the root's layout
     * params from parent. It also makes the call return the layout's own root rather than parent,
     * which bind needs. Attaching is then done by addView, so attachToParent true needs a non-null
     * parent.
     */
    public static FragmentFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required view in a fixed order and throws on the first one missing. A layout
     * lacking several IDs reports only the earliest: backButton before the chips, and the chips
     * before feedbackInput and submitButton. The message names the ID in getResourceName's
     * package:type/entry form.
     */
    public static FragmentFeedbackBinding bind(View rootView) {
        android.widget.ImageView backButton = rootView.findViewById(R.id.backButton);
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.backButton));
        }
        com.google.android.material.chip.Chip chip1 = rootView.findViewById(R.id.chip1);
        if (chip1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.chip1));
        }
        com.google.android.material.chip.Chip chip2 = rootView.findViewById(R.id.chip2);
        if (chip2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.chip2));
        }
        com.google.android.material.chip.Chip chip3 = rootView.findViewById(R.id.chip3);
        if (chip3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.chip3));
        }
        com.google.android.material.chip.Chip chip4 = rootView.findViewById(R.id.chip4);
        if (chip4 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.chip4));
        }
        com.google.android.material.chip.Chip chip5 = rootView.findViewById(R.id.chip5);
        if (chip5 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.chip5));
        }
        com.google.android.material.chip.Chip chip6 = rootView.findViewById(R.id.chip6);
        if (chip6 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.chip6));
        }
        android.widget.EditText feedbackInput = rootView.findViewById(R.id.feedbackInput);
        if (feedbackInput == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.feedbackInput));
        }
        android.widget.Button submitButton = rootView.findViewById(R.id.submitButton);
        if (submitButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.submitButton));
        }
        // The root is not looked up but cast, so bind needs a ConstraintLayout or a subclass. Any
        // other root throws ClassCastException here, after all the ID checks have passed.
        return new FragmentFeedbackBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, backButton, chip1, chip2, chip3, chip4, chip5, chip6, feedbackInput, submitButton);
    }
}
