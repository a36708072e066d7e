// View binding for res/layout/choice_one_layout.xml, written by hand in the shape of generated ViewBinding code.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.gardarel.flightdetector.R;

/**
 * Passes choice_one_layout to ChoicePageBinding, which inflates it and finds the six shared views.
 * With a private constructor and no bind, inflate with a parent and an attach flag is the only way
 * to build one.
 */
public final class ChoiceOneLayoutBinding extends ChoicePageBinding {
    private ChoiceOneLayoutBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        super(inflater, R.layout.choice_one_layout, parent, attachToParent);
    }

    public static ChoiceOneLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ChoiceOneLayoutBinding(inflater, parent, attachToParent);
    }
}
