/*
 * Reacts to intro pager page changes. It publishes the zero-based index to
 * AppConfig.onTitleChanged, logs a per-page show event, and then shows or hides the fragment's
 * indicator, next and skip controls depending on the page and the page count.
 */
package app.flight.coroutines;

import com.gardarel.flightdetector.ui.IntroFragment;

import java.util.List;

import pager.PageChangeCallback;
import strings.ToStringHelper;

import app.flightmap.AppConfig;
import app.flightmap.AppUtilsKt;

public final class IntroPageListener extends PageChangeCallback {
    public final IntroFragment introFragment;
    public final List pages;

    public IntroPageListener(IntroFragment introFragment, List list) {
        this.introFragment = introFragment;
        this.pages = list;
    }

    @Override
    public final void onPageSelected(int i) {
        AppConfig.onTitleChanged.invoke(Integer.valueOf(i));
        IntroFragment introFragment = this.introFragment;
        // The event uses the one-based page number, so index 0 is logged with 1, combined with the
        // "intro_screen_" and "_show" parts.
        introFragment.logEvent(ToStringHelper.concat(i + 1, "intro_screen_", "_show"));
        List pages = this.pages;
        // Only a four-page list hides all three controls, and only on index 1. Lists of any other
        // size keep the indicator and next button visible on every page.
        if (pages.size() == 4 && i == 1) {
            AppUtilsKt.hideView(introFragment.getBinding().indicator);
            AppUtilsKt.hideView(introFragment.getBinding().nextButton);
            AppUtilsKt.hideView(introFragment.getBinding().skipButton);
        } else {
            AppUtilsKt.showView(introFragment.getBinding().indicator);
            AppUtilsKt.showView(introFragment.getBinding().nextButton);
            // Skip is visible on every page but the last. On a three-page list, index 2 hides skip
            // and labels the button "Get Started".
            AppUtilsKt.setViewVisible(introFragment.getBinding().skipButton, i != pages.size() - 1);
            introFragment.getBinding().nextButton.setText(i == pages.size() - 1 ? "Get Started" : "Next");
        }
    }
}
