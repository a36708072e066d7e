// View binding for res/layout/shopping_premium.xml, written by hand in the shape of generated ViewBinding code.
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.gardarel.flightdetector.R;

/**
 * Keeps the views of one premium purchase screen: close button, hero image, price text, purchase
 * and restore controls, and terms text. The constructor is private, so every instance goes through
 * bind and has passed its null checks.
 */
public final class ShoppingPremiumBinding {
    /**
     * Private; callers read it through getRoot.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.ImageView closeButton;
    public final android.widget.ImageView heroImage;
    public final android.widget.TextView priceText;
    public final android.widget.TextView purchaseButton;
    public final android.widget.TextView restoreButton;
    public final android.widget.TextView termsText;

    /**
     * No checks happen here; bind ensures every argument is non-null.
     */
    private ShoppingPremiumBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView closeButton, android.widget.ImageView heroImage, android.widget.TextView priceText, android.widget.TextView purchaseButton, android.widget.TextView restoreButton, android.widget.TextView termsText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.heroImage = heroImage;
        this.priceText = priceText;
        this.purchaseButton = purchaseButton;
        this.restoreButton = restoreButton;
        this.termsText = termsText;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root's XML layout parameters are ignored until it is added to one.
     */
    public static ShoppingPremiumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ShoppingPremiumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached; addView then attaches when asked, and throws if parent is
        // null.
        View root = inflater.inflate(R.layout.shopping_premium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up closeButton, heroImage, priceText, purchaseButton, restoreButton and termsText in
     * that order, and throws NullPointerException naming the first missing id. A later missing
     * view is reported only after the earlier ones are present.
     */
    public static ShoppingPremiumBinding bind(View rootView) {
        android.widget.ImageView closeButton = rootView.findViewById(R.id.closeButton);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.closeButton));
        }
        android.widget.ImageView heroImage = rootView.findViewById(R.id.heroImage);
        if (heroImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.heroImage));
        }
        android.widget.TextView priceText = rootView.findViewById(R.id.priceText);
        if (priceText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.priceText));
        }
        // purchaseButton and restoreButton are typed TextView, so any TextView subclass in the
        // layout, Button included, passes the cast.
        android.widget.TextView purchaseButton = rootView.findViewById(R.id.purchaseButton);
        if (purchaseButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.purchaseButton));
        }
        android.widget.TextView restoreButton = rootView.findViewById(R.id.restoreButton);
        if (restoreButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.restoreButton));
        }
        android.widget.TextView termsText = rootView.findViewById(R.id.termsText);
        if (termsText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.termsText));
        }
        // The root cast runs last and throws ClassCastException if the layout's root is not a
        // ConstraintLayout.
        return new ShoppingPremiumBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, closeButton, heroImage, priceText, purchaseButton, restoreButton, termsText);
    }
}
