/*
 * Click handler for a setup screen with a done button and nine feature check boxes, chosen by
 * index. Index 0 logs choose_feature_done_click and, when the entry from T7.A_2.n(fragment).b.f()
 * has b.e equal to 2131363255, navigates to one of two targets depending on
 * AppConfig.isSyncEnabled. Indices 1 to 8 and every other value toggle one check box and store its
 * new state in the fragment's items list, keeping list and view in step.
 */
package app.flight.coroutines;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavOptions;

import app.flightmap.AppConfig;

import com.gardarel.flightdetector.ui.SecondIntroFragment;

public final class IntroToggleClickListener implements View.OnClickListener {
    public final int index;
    public final SecondIntroFragment fragment;

    public IntroToggleClickListener(SecondIntroFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                // The entry test runs twice, once before logging and again before navigating, and
                // both must pass for navigation to happen.
                var entry = T7.A_2.n(fragment).b.f();
                if (entry != null && entry.b.e == 2131363255) {
                    fragment.logEvent("choose_feature_done_click");
                    var currentEntry = T7.A_2.n(fragment).b.f();
                    if (currentEntry != null && currentEntry.b.e == 2131363255) {
                        // The constant tested above is also the third NavOptions argument, and the
                        // same options object serves both targets.
                        NavOptions options = new NavOptions(false, false, 2131363255, true, false, -1, -1, -1, -1);
                        // Only the target id differs between the branches; the null Bundle means
                        // no arguments are passed.
                        if (AppConfig.isSyncEnabled) {
                            var navController = T7.A_2.n(fragment);
                            Bundle bundle = null;
                            navController.navigate(2131361910, bundle, options);
                        } else {
                            var navController = T7.A_2.n(fragment);
                            Bundle bundle = null;
                            navController.navigate(2131361911, bundle, options);
                        }
                    }
                }
            }
            break;
            case 1: {
                // Check box n maps to items index n-1: the box is set to the negation of the
                // stored item, then the item is overwritten with isChecked. For index 1 with
                // items[0] false, the box becomes checked and items[0] becomes true. Each entry
                // must be a non-null Boolean, or the cast or unboxing throws.
                fragment.getBinding().firstFeatureCheck.setChecked(!(Boolean) fragment.getItems().get(0));
                fragment.getItems().set(0, fragment.getBinding().firstFeatureCheck.isChecked());
            }
            break;
            case 2: {
                fragment.getBinding().secondFeatureCheck.setChecked(!(Boolean) fragment.getItems().get(1));
                fragment.getItems().set(1, fragment.getBinding().secondFeatureCheck.isChecked());
            }
            break;
            case 3: {
                fragment.getBinding().thirdFeatureCheck.setChecked(!(Boolean) fragment.getItems().get(2));
                fragment.getItems().set(2, fragment.getBinding().thirdFeatureCheck.isChecked());
            }
            break;
            case 4: {
                fragment.getBinding().fourthFeatureCheck.setChecked(!(Boolean) fragment.getItems().get(3));
                fragment.getItems().set(3, fragment.getBinding().fourthFeatureCheck.isChecked());
            }
            break;
            case 5: {
                fragment.getBinding().fifthFeatureCheck.setChecked(!(Boolean) fragment.getItems().get(4));
                fragment.getItems().set(4, fragment.getBinding().fifthFeatureCheck.isChecked());
            }
            break;
            case 6: {
                fragment.getBinding().sixthFeatureCheck.setChecked(!(Boolean) fragment.getItems().get(5));
                fragment.getItems().set(5, fragment.getBinding().sixthFeatureCheck.isChecked());
            }
            break;
            case 7: {
                fragment.getBinding().seventhFeatureCheck.setChecked(!(Boolean) fragment.getItems().get(6));
                fragment.getItems().set(6, fragment.getBinding().seventhFeatureCheck.isChecked());
            }
            break;
            case 8: {
                fragment.getBinding().eighthFeatureCheck.setChecked(!(Boolean) fragment.getItems().get(7));
                fragment.getItems().set(7, fragment.getBinding().eighthFeatureCheck.isChecked());
            }
            break;
            // Every index other than 0 to 8 lands here, negative values included, and toggles the
            // ninth box stored at items index 8.
            default: {
                fragment.getBinding().ninthFeatureCheck.setChecked(!(Boolean) fragment.getItems().get(8));
                fragment.getItems().set(8, fragment.getBinding().ninthFeatureCheck.isChecked());
            }
            break;
        }
    }
}
