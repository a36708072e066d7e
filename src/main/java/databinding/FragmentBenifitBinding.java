// View binding for res/layout/fragment_benifit.xml, written by hand in the shape of generated ViewBinding code.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.gardarel.flightdetector.R;

/**
 * Holds one reference per view of the inflated fragment_benifit layout, resolved once in bind, so
 * callers reach views through fields instead of repeated findViewById calls. Instances come only
 * from bind, directly or through inflate, and every view field is non-null once construction
 * returns.
 */
public final class FragmentBenifitBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.ImageView backButton;
    public final android.widget.ImageView imageView;
    public final android.widget.LinearLayout premiumCard;
    public final android.widget.LinearLayout loadingLayout;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView textView;
    /** Other names the callers use for the same views. */
    public final androidx.core.widget.NestedScrollView contentScroll;
    public final android.widget.TextView messageText;

    /**
     * Several parameters share a type, so two arguments swapped in the call at the end of bind
     * still compile but wire a field to the wrong view; keep this order and that call's order
     * identical.
     */
    private FragmentBenifitBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView backButton, android.widget.ImageView imageView, android.widget.LinearLayout premiumCard, android.widget.LinearLayout loadingLayout, androidx.core.widget.NestedScrollView scrollView, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView textView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.imageView = imageView;
        this.premiumCard = premiumCard;
        this.loadingLayout = loadingLayout;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.textView = textView;
        // The alias fields get no lookup of their own: contentScroll is the very object held in
        // scrollView and messageText the one in textView, so a change made through one name shows
        // through the other.
        this.contentScroll = scrollView;
        this.messageText = textView;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentBenifitBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the inflater has no container to build LayoutParams from and the
        // root element's layout_ attributes are dropped until a later addView supplies params.
        return inflate(inflater, null, false);
    }

    public static FragmentBenifitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only lends its
        // LayoutParams here and the root joins the parent through the explicit addView below;
        // attachToParent true with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_benifit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required ID under rootView, which findViewById also matches itself, and stops
     * at the first one missing with a NullPointerException naming that resource, so later IDs go
     * unchecked. If an ID occurs twice, the first match in the depth-first search wins.
     */
    public static FragmentBenifitBinding bind(View rootView) {
        android.widget.ImageView backButton = rootView.findViewById(R.id.backButton);
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.backButton));
        }
        android.widget.ImageView imageView = rootView.findViewById(R.id.imageView);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imageView));
        }
        android.widget.LinearLayout premiumCard = rootView.findViewById(R.id.premiumCard);
        if (premiumCard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.premiumCard));
        }
        android.widget.LinearLayout loadingLayout = rootView.findViewById(R.id.loadingLayout);
        if (loadingLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loadingLayout));
        }
        androidx.core.widget.NestedScrollView scrollView = rootView.findViewById(R.id.scrollView);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.scrollView));
        }
        androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recyclerView));
        }
        android.widget.TextView textView = rootView.findViewById(R.id.textView);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.textView));
        }
        // The cast runs only after every lookup has passed, so a root that is not a
        // ConstraintLayout fails here with a ClassCastException rather than with a missing-view
        // message.
        return new FragmentBenifitBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, backButton, imageView, premiumCard, loadingLayout, scrollView, recyclerView, textView);
    }
}
