// View binding for one language row (res/layout/item_language.xml); AdConfig2 builds it after inflating.
package app.bindings;

import android.widget.RadioButton;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Contains no lookup or inflate logic; the caller finds the four views and passes them in, so
 * nothing here checks them.
 */
public final class LanguageItemBinding {
    public final ConstraintLayout root;
    public final ImageFilterView flagImage;
    public final ConstraintLayout container;
    public final RadioButton languageRadio;

    /**
     * Every field is final, so a binding's views are fixed once it is built; root and container
     * are separate ConstraintLayouts.
     */
    public LanguageItemBinding(ConstraintLayout root, ImageFilterView flagImage, ConstraintLayout container,
            RadioButton languageRadio) {
        this.root = root;
        this.flagImage = flagImage;
        this.container = container;
        this.languageRadio = languageRadio;
    }
}
