// View binding for res/layout/fragment_option_cards.xml, written by hand in the shape of generated ViewBinding code.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.gardarel.flightdetector.R;

/**
 * Binds fragment_option_cards: three ConstraintLayout cards and three indicator images, one per
 * card, under a ConstraintLayout root. bind looks up card_one, card_two, card_three,
 * indicator_one, indicator_two and indicator_three in that order and throws NullPointerException
 * naming the first missing id. The constructor is public and stores its arguments without checks,
 * so only bind guarantees that no field is null. imageOne to imageThree are second references to
 * the indicators, not extra views.
 */
public final class ChoiceLayoutBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final androidx.constraintlayout.widget.ConstraintLayout cardOne;
    public final androidx.constraintlayout.widget.ConstraintLayout cardTwo;
    public final androidx.constraintlayout.widget.ConstraintLayout cardThree;
    public final android.widget.ImageView indicatorOne;
    public final android.widget.ImageView indicatorTwo;
    public final android.widget.ImageView indicatorThree;
    /** Other names the callers use for the same views. */
    public final android.widget.ImageView imageOne;
    public final android.widget.ImageView imageTwo;
    public final android.widget.ImageView imageThree;

    public ChoiceLayoutBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.constraintlayout.widget.ConstraintLayout cardOne, androidx.constraintlayout.widget.ConstraintLayout cardTwo, androidx.constraintlayout.widget.ConstraintLayout cardThree, android.widget.ImageView indicatorOne, android.widget.ImageView indicatorTwo, android.widget.ImageView indicatorThree) {
        this.rootView = rootView;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.indicatorOne = indicatorOne;
        this.indicatorTwo = indicatorTwo;
        this.indicatorThree = indicatorThree;
        // Assigned from the same arguments as the indicator fields, so imageOne is indicatorOne;
        // both names always refer to one view.
        this.imageOne = indicatorOne;
        this.imageTwo = indicatorTwo;
        this.imageThree = indicatorThree;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Standalone inflation with no parent and no attach.
     */
    public static ChoiceLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChoiceLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with false so the inflater does not attach; the addView below attaches once
        // when asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_option_cards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChoiceLayoutBinding bind(View rootView) {
        // The lookups use the underscored resource ids, such as card_one, while the fields use
        // camel case.
        androidx.constraintlayout.widget.ConstraintLayout cardOne = rootView.findViewById(R.id.card_one);
        if (cardOne == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.card_one));
        }
        androidx.constraintlayout.widget.ConstraintLayout cardTwo = rootView.findViewById(R.id.card_two);
        if (cardTwo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.card_two));
        }
        androidx.constraintlayout.widget.ConstraintLayout cardThree = rootView.findViewById(R.id.card_three);
        if (cardThree == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.card_three));
        }
        android.widget.ImageView indicatorOne = rootView.findViewById(R.id.indicator_one);
        if (indicatorOne == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.indicator_one));
        }
        android.widget.ImageView indicatorTwo = rootView.findViewById(R.id.indicator_two);
        if (indicatorTwo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.indicator_two));
        }
        android.widget.ImageView indicatorThree = rootView.findViewById(R.id.indicator_three);
        if (indicatorThree == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.indicator_three));
        }
        // The root is cast last, so a missing child is reported before a wrong root type raises
        // ClassCastException.
        return new ChoiceLayoutBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, cardOne, cardTwo, cardThree, indicatorOne, indicatorTwo, indicatorThree);
    }
}
