// View binding for res/layout/choice_three_layout.xml, written by hand in the shape of generated ViewBinding code.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.gardarel.flightdetector.R;

/**
 * Hands choice_three_layout to ChoicePageBinding, which inflates it and looks up the six shared
 * views. The private constructor and the absence of bind make this inflate, with a parent and an
 * attach flag, the only way in.
 */
public final class ChoiceThreeLayoutBinding extends ChoicePageBinding {
    private ChoiceThreeLayoutBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        super(inflater, R.layout.choice_three_layout, parent, attachToParent);
    }

    public static ChoiceThreeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ChoiceThreeLayoutBinding(inflater, parent, attachToParent);
    }
}
