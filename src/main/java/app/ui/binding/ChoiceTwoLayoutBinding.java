// View binding for res/layout/choice_two_layout.xml, written by hand in the shape of generated ViewBinding code.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.gardarel.flightdetector.R;

/**
 * Gives choice_two_layout to ChoicePageBinding, which inflates it and finds the six shared views.
 * Because the constructor is private and there is no bind, this inflate with a parent and an
 * attach flag is the only entry.
 */
public final class ChoiceTwoLayoutBinding extends ChoicePageBinding {
    private ChoiceTwoLayoutBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        super(inflater, R.layout.choice_two_layout, parent, attachToParent);
    }

    public static ChoiceTwoLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ChoiceTwoLayoutBinding(inflater, parent, attachToParent);
    }
}
