// View binding for res/layout/fragment_animation.xml, written by hand in the shape of generated ViewBinding code.
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.gardarel.flightdetector.R;

public final class AnimationLayoutBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final com.airbnb.lottie.LottieAnimationView animation;

    public AnimationLayoutBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, com.airbnb.lottie.LottieAnimationView animation) {
        this.rootView = rootView;
        this.animation = animation;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static AnimationLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AnimationLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_animation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AnimationLayoutBinding bind(View rootView) {
        com.airbnb.lottie.LottieAnimationView animation = rootView.findViewById(R.id.lottie_animation);
        if (animation == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lottie_animation));
        }
        return new AnimationLayoutBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, animation);
    }
}
