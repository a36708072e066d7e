// View binding for res/layout/fragment_second_intro.xml, written by hand in the shape of generated ViewBinding code.
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.gardarel.flightdetector.R;

/**
 * Keeps the views of one fragment_second_intro tree: two ad views and ten option views, of which
 * option10 is an ImageView and option1 to option9 are RadioButtons. The fields are final and set
 * once, so each new tree needs its own bind call.
 */
public final class FragmentSecondIntroBinding {
    /**
     * Private; read it through getRoot.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.FrameLayout adLayout;
    public final android.widget.ImageView option10;
    public final androidx.constraintlayout.widget.ConstraintLayout adContainer;
    public final android.widget.RadioButton option1;
    public final android.widget.RadioButton option2;
    public final android.widget.RadioButton option3;
    public final android.widget.RadioButton option4;
    public final android.widget.RadioButton option5;
    public final android.widget.RadioButton option6;
    public final android.widget.RadioButton option7;
    public final android.widget.RadioButton option8;
    public final android.widget.RadioButton option9;

    /**
     * Public and unchecked, so a caller passing views directly can leave any field null, which
     * bind never does.
     */
    public FragmentSecondIntroBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.FrameLayout adLayout, android.widget.ImageView option10, androidx.constraintlayout.widget.ConstraintLayout adContainer, android.widget.RadioButton option1, android.widget.RadioButton option2, android.widget.RadioButton option3, android.widget.RadioButton option4, android.widget.RadioButton option5, android.widget.RadioButton option6, android.widget.RadioButton option7, android.widget.RadioButton option8, android.widget.RadioButton option9) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.option10 = option10;
        this.adContainer = adContainer;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.option5 = option5;
        this.option6 = option6;
        this.option7 = option7;
        this.option8 = option8;
        this.option9 = option9;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so XML layout parameters on the root are not applied.
     */
    public static FragmentSecondIntroBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSecondIntroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, so the addView below is the only attach step. With attachToParent
        // true and a null parent, that call throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_second_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the views in a fixed order (adLayout, option10, adContainer, then option1 to option9)
     * and throws on the first missing one with its resource name. A layout missing several ids
     * therefore reports only the first, and nothing is built until every lookup has passed.
     */
    public static FragmentSecondIntroBinding bind(View rootView) {
        // Each lookup searches the whole tree under rootView, so a matching id at any depth
        // counts.
        android.widget.FrameLayout adLayout = rootView.findViewById(R.id.adLayout);
        if (adLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.adLayout));
        }
        // The generic findViewById result is cast on assignment, so a view under this id that is
        // not an ImageView throws ClassCastException instead of the missing-view error.
        android.widget.ImageView option10 = rootView.findViewById(R.id.option10);
        if (option10 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.option10));
        }
        // adContainer and adLayout are different views with different types, and both are
        // required.
        androidx.constraintlayout.widget.ConstraintLayout adContainer = rootView.findViewById(R.id.adContainer);
        if (adContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.adContainer));
        }
        // The nine RadioButton checks all follow one pattern. Adding an option means a new field,
        // a new constructor parameter, a check here and an argument in the matching position
        // below.
        android.widget.RadioButton option1 = rootView.findViewById(R.id.option1);
        if (option1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.option1));
        }
        android.widget.RadioButton option2 = rootView.findViewById(R.id.option2);
        if (option2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.option2));
        }
        android.widget.RadioButton option3 = rootView.findViewById(R.id.option3);
        if (option3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.option3));
        }
        android.widget.RadioButton option4 = rootView.findViewById(R.id.option4);
        if (option4 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.option4));
        }
        android.widget.RadioButton option5 = rootView.findViewById(R.id.option5);
        if (option5 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.option5));
        }
        android.widget.RadioButton option6 = rootView.findViewById(R.id.option6);
        if (option6 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.option6));
        }
        android.widget.RadioButton option7 = rootView.findViewById(R.id.option7);
        if (option7 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.option7));
        }
        android.widget.RadioButton option8 = rootView.findViewById(R.id.option8);
        if (option8 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.option8));
        }
        android.widget.RadioButton option9 = rootView.findViewById(R.id.option9);
        if (option9 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.option9));
        }
        // The root cast comes last, so a wrong root type only shows up, as ClassCastException,
        // after all child lookups succeed.
        return new FragmentSecondIntroBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, adLayout, option10, adContainer, option1, option2, option3, option4, option5, option6, option7, option8, option9);
    }
}
