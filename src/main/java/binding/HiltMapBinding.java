/*
 * Holds the views of the cockpit layout: six TextViews, two ImageViews and one plain View under a
 * ConstraintLayout root, all supplied through the constructor. The class does no inflation,
 * lookups or null checks, so each field holds exactly what the caller passed, in parameter order.
 * getRoot returns the same root that the public rootView field exposes.
 */
package binding;

/** Binding of layout fragment_cockpit as DispatchSupplier kind 3 builds it (views in id order; the root is a ConstraintLayout). */
public final class HiltMapBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.TextView textView1;
    public final android.widget.TextView textView2;
    public final android.widget.TextView textView3;
    public final android.widget.TextView textView4;
    public final android.widget.TextView textView5;
    public final android.widget.TextView textView6;
    public final android.widget.ImageView imageView1;
    public final android.widget.ImageView imageView2;
    public final android.view.View childView;

    /**
     * Parameters of the same type sit side by side, so argument order alone decides which TextView
     * lands in which field.
     */
    public HiltMapBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.TextView textView1, android.widget.TextView textView2, android.widget.TextView textView3, android.widget.TextView textView4, android.widget.TextView textView5, android.widget.TextView textView6, android.widget.ImageView imageView1, android.widget.ImageView imageView2, android.view.View childView) {
        this.rootView = rootView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.childView = childView;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
