// View binding for res/layout/fragment_languages.xml, written by hand in the shape of generated ViewBinding code.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.gardarel.flightdetector.R;

/**
 * Holds the languages layout's views, each found once by bind and then kept in a final field. The
 * constructor is private, so instances come only from inflate or bind, and every call builds a
 * fresh object.
 */
public final class LanguagesBinding {
    /**
     * The layout root, kept private and handed out through getRoot.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.ImageView iconView;
    public final android.widget.ImageView selectionIcon;
    public final android.widget.TextView continueButton;
    /**
     * Declared as a TextView even though languageRadio is the RadioButton. The view with this id
     * must be a TextView or a subclass, or the lookup's cast throws.
     */
    public final android.widget.TextView radioButton;
    public final androidx.constraintlayout.utils.widget.ImageFilterView flagImage;
    public final android.widget.RadioButton languageRadio;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.constraintlayout.widget.ConstraintLayout adContainer;
    public final android.widget.FrameLayout frameLayout;
    /** The native ad frame under the name NativeAdShowTask reads. */
    public final android.widget.FrameLayout adFrame;

    /**
     * Stores each argument with no checks of its own. bind has already rejected nulls, so after a
     * normal bind every public field is non-null.
     */
    private LanguagesBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView iconView, android.widget.ImageView selectionIcon, android.widget.TextView continueButton, android.widget.TextView radioButton, androidx.constraintlayout.utils.widget.ImageFilterView flagImage, android.widget.RadioButton languageRadio, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.constraintlayout.widget.ConstraintLayout adContainer, android.widget.FrameLayout frameLayout) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.selectionIcon = selectionIcon;
        this.continueButton = continueButton;
        this.radioButton = radioButton;
        this.flagImage = flagImage;
        this.languageRadio = languageRadio;
        this.recyclerView = recyclerView;
        this.adContainer = adContainer;
        this.frameLayout = frameLayout;
        // adFrame receives the same object as frameLayout, so both fields name one view and
        // anything done through either affects the same frame.
        this.adFrame = frameLayout;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching, so the root keeps default
     * layout params until it is added somewhere.
     */
    public static LanguagesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LanguagesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater build layout params suited to
        // that parent while leaving the attaching to the next step.
        View root = inflater.inflate(R.layout.fragment_languages, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups start from root either way, so attaching first does not change what bind finds.
        return bind(root);
    }

    /**
     * Looks up each required id under rootView in field order, and the first absent id stops the
     * bind with a NullPointerException naming that id's resource name. For example, a layout
     * missing both selectionIcon and recyclerView reports selectionIcon. findViewById also matches
     * rootView itself, so an id only has to appear somewhere in the tree.
     */
    public static LanguagesBinding bind(View rootView) {
        android.widget.ImageView iconView = rootView.findViewById(R.id.iconView);
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iconView));
        }
        android.widget.ImageView selectionIcon = rootView.findViewById(R.id.selectionIcon);
        if (selectionIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.selectionIcon));
        }
        android.widget.TextView continueButton = rootView.findViewById(R.id.continueButton);
        if (continueButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.continueButton));
        }
        android.widget.TextView radioButton = rootView.findViewById(R.id.radioButton);
        if (radioButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.radioButton));
        }
        androidx.constraintlayout.utils.widget.ImageFilterView flagImage = rootView.findViewById(R.id.flagImage);
        if (flagImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.flagImage));
        }
        android.widget.RadioButton languageRadio = rootView.findViewById(R.id.languageRadio);
        if (languageRadio == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.languageRadio));
        }
        androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recyclerView));
        }
        androidx.constraintlayout.widget.ConstraintLayout adContainer = rootView.findViewById(R.id.adContainer);
        if (adContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.adContainer));
        }
        android.widget.FrameLayout frameLayout = rootView.findViewById(R.id.frameLayout);
        if (frameLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.frameLayout));
        }
        // The ConstraintLayout cast comes after all nine checks, so a layout missing an id reports
        // that id first. A root of another type throws ClassCastException only once every id has
        // been found.
        return new LanguagesBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, iconView, selectionIcon, continueButton, radioButton, flagImage, languageRadio, recyclerView, adContainer, frameLayout);
    }
}
