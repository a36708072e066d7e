/*
 * Holds the views of one marketing premium screen as public final fields, with a ScrollView root.
 * Nothing here inflates or looks up views: the caller passes every view to the constructor in one
 * call, and the binding only keeps those references. There are no null checks, so any argument may
 * be null and its field then stays null. getRoot returns the same ScrollView that rootView exposes
 * directly.
 */
package binding;

/** Binding of layout fragment_marketing_premium as DispatchSupplier kind 8 builds it (views in id order; the root is a ScrollView). */
public final class FragmentMarketingPremiumBinding {
    /**
     * Public, unlike the private root in bindings with their own inflate, so callers can read it
     * directly as well as through getRoot.
     */
    public final android.widget.ScrollView rootView;
    public final androidx.constraintlayout.utils.widget.ImageFilterView imageFilterView;
    public final androidx.cardview.widget.CardView cardView;
    public final android.widget.ImageView imageView1;
    public final android.widget.ImageView imageView2;
    /**
     * A ConstraintLayout Group, whose visibility setting the layout applies to every view it
     * references.
     */
    public final androidx.constraintlayout.widget.Group group;
    public final android.view.View childView1;
    public final android.view.View childView2;
    public final android.widget.TextView textView1;
    public final android.widget.TextView textView2;
    public final android.widget.TextView textView3;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout1;
    public final android.widget.TextView textView4;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout2;
    public final android.widget.TextView textView5;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout3;
    public final android.widget.TextView textView6;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout4;
    public final android.widget.TextView textView7;

    /**
     * Arguments map one to one onto the fields in the same order. Swapping two of the same type,
     * such as textView1 and textView2, still compiles but binds the wrong views.
     */
    public FragmentMarketingPremiumBinding(android.widget.ScrollView rootView, androidx.constraintlayout.utils.widget.ImageFilterView imageFilterView, androidx.cardview.widget.CardView cardView, android.widget.ImageView imageView1, android.widget.ImageView imageView2, androidx.constraintlayout.widget.Group group, android.view.View childView1, android.view.View childView2, android.widget.TextView textView1, android.widget.TextView textView2, android.widget.TextView textView3, androidx.constraintlayout.widget.ConstraintLayout constraintLayout1, android.widget.TextView textView4, androidx.constraintlayout.widget.ConstraintLayout constraintLayout2, android.widget.TextView textView5, androidx.constraintlayout.widget.ConstraintLayout constraintLayout3, android.widget.TextView textView6, androidx.constraintlayout.widget.ConstraintLayout constraintLayout4, android.widget.TextView textView7) {
        this.rootView = rootView;
        this.imageFilterView = imageFilterView;
        this.cardView = cardView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.group = group;
        this.childView1 = childView1;
        this.childView2 = childView2;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.constraintLayout1 = constraintLayout1;
        this.textView4 = textView4;
        this.constraintLayout2 = constraintLayout2;
        this.textView5 = textView5;
        this.constraintLayout3 = constraintLayout3;
        this.textView6 = textView6;
        this.constraintLayout4 = constraintLayout4;
        this.textView7 = textView7;
    }

    public android.widget.ScrollView getRoot() {
        return rootView;
    }
}
