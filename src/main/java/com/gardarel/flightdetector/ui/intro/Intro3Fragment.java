/*
 * Builds and runs the third intro screen, which follows the same binding pattern as the second.
 * The anonymous a_2 inflates fragment_intro3, checks its required children in order and throws
 * with the resource name of the first one missing; onCreateView returns the binding's root. l0
 * shows Intro1Fragment's cached native ad when ads are on, with no new ad request, and then logs
 * the screen and applies the dark-mode header image. It then reads the bundle in field y: without
 * a bundle it starts Intro3StartJob, and with "next" true it navigates, either directly or through
 * navigateWithAd. Buy and back listeners and a back callback are attached last.
 */
package com.gardarel.flightdetector.ui.intro;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.o_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.a1_2;
import androidx.fragment.app.b1_2;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.gardarel.flightdetector.activities.MainActivity;

import ads.NativeAdHelper;

import databinding.FragmentIntro3Binding;

import flymat.live.flight.tracker.radar.R;

import handlers.BackClickListener;
import handlers.PurchaseClickListener;

import intro.BaseIntro3Fragment;
import intro.Intro3BackCallback;
import intro.Intro3StartJob;

import jf.a_2;

import tf.n0_2;

import utils.AppState;
import utils.UiUtils;

import w7.b_2;

import ye.h_2;

import yf.n_2;

import za.y0_2;

public final class Intro3Fragment extends BaseIntro3Fragment {

    /**
     * q builds the FragmentIntro3Binding that getBinding later casts from getValue, so the two
     * types must match.
     */
    public final h_2 binding = new h_2(new a_2() {
        @Override
        public final Object q() {
            // Passing a null parent with attachToRoot false returns a detached root that
            // onCreateView can return as the fragment's view.
            View root = getLayoutInflater().inflate(R.layout.fragment_intro3, null, false);
            // Before each null check, viewId is set to the id being checked, so the exception
            // below names exactly the first view that was missing.
            int viewId = R.id.admob_container;
            FrameLayout admobContainer = o_2.k(root, R.id.admob_container);
            if (admobContainer != null) {
                viewId = R.id.buyBtn;
                TextView buyBtn = o_2.k(root, R.id.buyBtn);
                if (buyBtn != null) {
                    viewId = R.id.img;
                    ImageView img = o_2.k(root, R.id.img);
                    if (img != null) {
                        viewId = R.id.ivBack;
                        ImageView ivBack = o_2.k(root, R.id.ivBack);
                        if (ivBack != null) {
                            viewId = R.id.loading_ad;
                            ShimmerFrameLayout loadingAd = o_2.k(root, R.id.loading_ad);
                            if (loadingAd != null) {
                                viewId = R.id.parentNativeContainerHome;
                                ConstraintLayout parentNativeContainer = o_2.k(root, R.id.parentNativeContainerHome);
                                if (parentNativeContainer != null) {
                                    viewId = R.id.plane;
                                    ImageView plane = o_2.k(root, R.id.plane);
                                    if (plane != null) {
                                        viewId = R.id.tvDesc;
                                        TextView tvDesc = o_2.k(root, R.id.tvDesc);
                                        if (tvDesc != null) {
                                            viewId = R.id.tvTitle;
                                            TextView tvTitle = o_2.k(root, R.id.tvTitle);
                                            if (tvTitle != null) {
                                                viewId = R.id.view1;
                                                ConstraintLayout view1 = o_2.k(root, R.id.view1);
                                                if (view1 != null) {
                                                    viewId = R.id.view2;
                                                    ConstraintLayout view2 = o_2.k(root, R.id.view2);
                                                    if (view2 != null) {
                                                        viewId = R.id.view2Tv1;
                                                        TextView view2Tv1 = o_2.k(root, R.id.view2Tv1);
                                                        if (view2Tv1 != null) {
                                                            viewId = R.id.view2Tv2;
                                                            TextView view2Tv2 = o_2.k(root, R.id.view2Tv2);
                                                            if (view2Tv2 != null) {
                                                                viewId = R.id.viewIv1;
                                                                ImageView viewIv1 = o_2.k(root, R.id.viewIv1);
                                                                if (viewIv1 != null) {
                                                                    viewId = R.id.viewIv2;
                                                                    ImageView viewIv2 = o_2.k(root, R.id.viewIv2);
                                                                    if (viewIv2 != null) {
                                                                        viewId = R.id.viewTv1;
                                                                        TextView viewTv1 = o_2.k(root, R.id.viewTv1);
                                                                        if (viewTv1 != null) {
                                                                            viewId = R.id.viewTv2;
                                                                            TextView viewTv2 = o_2.k(root, R.id.viewTv2);
                                                                            if (viewTv2 != null) {
                                                                                // Reached only when all sixteen checked views are
                                                                                // non-null.
                                                                                return new FragmentIntro3Binding((ConstraintLayout) root, admobContainer, buyBtn, img, ivBack, parentNativeContainer, view1, view2);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // For example, if R.id.view2Tv1 is absent, checking stops there with viewId equal to
            // R.id.view2Tv1, and getResourceName supplies its full name for the message.
            String missingId = root.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    });

    public final FragmentIntro3Binding getBinding() {
        return (FragmentIntro3Binding) binding.getValue();
    }

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view comes from the binding, not from the supplied inflater or container.
        ConstraintLayout root = getBinding().root;
        return root;
    }

    @Override
    public final void l0(View view) {
        // isFallbackAvailable starts true and is cleared only by the destination check below. It
        // gates both navigation branches.
        boolean isFallbackAvailable = true;
        // Only the cached ad from Intro1Fragment is shown. When it is null or adsDisabled is true,
        // parentNativeContainerHome is left untouched.
        if (Intro1Fragment.cachedNativeAd != null) {
            FragmentActivity activity = getActivity();

            if (activity != null && !AppState.adsDisabled) {
                int placementId = 2;

                NativeAdHelper helper = new NativeAdHelper(activity);

                String tag3 = UiUtils.TAG;
                ConstraintLayout view2 = getBinding().parentNativeContainerHome;
                UiUtils.setVisible(view2, true);

                // The host must be MainActivity or this cast throws ClassCastException. Placement
                // 2 is used both to register the container and to show the ad.
                MainActivity context_2 = (MainActivity) activity;
                ConstraintLayout view1 = getBinding().parentNativeContainerHome;
                context_2.setNativeContainer(placementId, view1);

                b_2 nativeAd = Intro1Fragment.cachedNativeAd;
                ConstraintLayout container_ = getBinding().parentNativeContainerHome;

                FrameLayout adContainerReference = getBinding().admobContainer;
                helper.showNativeAd(nativeAd, container_, adContainerReference, placementId, false);
            }
        }

        // Logging happens here after the ad step and only while an activity is present. In
        // Intro2Fragment, by contrast, it comes first.
        FragmentActivity activity_g = getActivity();

        if (activity_g != null) {
            String tag = "intro3_fragment";
            logScreenEvent(tag);
            String event = "intro3_onCreate";
            logEvent(event);

            String tag4 = UiUtils.TAG;
            // Only dark mode swaps img; in light mode the layout's own drawable stays.
            if (UiUtils.isDarkMode(activity_g)) {
                getBinding().img.setImageResource(R.drawable.maps_topbar_dark);
            }
        }

        // A null y is the only case that starts Intro3StartJob. A non-null bundle whose "next" is
        // false neither starts the job nor navigates.
        BaseBundle args = this.y;

        if (args == null) {
            LifecycleCoroutineScopeImpl lifecycleScope = b1_2.e(this);
            zf.c_2 dispatcher = n0_2.a;
            y0_2.p(lifecycleScope, n_2.a, new Intro3StartJob(this, null), 2);
        } else {
            // getBoolean falls back to false, so a bundle without a "next" key behaves like
            // next=false.
            boolean navigateNext = args.getBoolean("next", false);
            if (navigateNext) {
                // Navigation goes ahead only when e() returns non-null and its A equals
                // R.id.intro3Fragment. For example, if A holds any other id, isFallbackAvailable
                // becomes false and neither branch runs.
                d2.q_2 destination = bg.e_2.b(this).e();
                if (destination == null || destination.A != R.id.intro3Fragment) {
                    isFallbackAvailable = false;
                }

                if (isFallbackAvailable) {
                    // With ads disabled, the action id action_intro3Fragment_to_mainFragment is
                    // passed to i along with two nulls; otherwise navigateWithAd is called
                    // instead.
                    if (AppState.adsDisabled) {
                        final int dest1 = R.id.action_intro3Fragment_to_mainFragment;
                        bg.e_2.b(this).i(dest1, null, null);
                    } else {
                        navigateWithAd();
                    }
                }
            }
        }

        View buyBtnView = getBinding().buyBtn;
        // Both listeners receive this fragment. They are attached on every pass through l0,
        // whichever branch ran above.
        buyBtnView.setOnClickListener(new PurchaseClickListener(this, 5));

        View backView = getBinding().ivBack;
        backView.setOnClickListener(new BackClickListener(7, this));

        // requireActivity throws IllegalStateException if the fragment is detached, whereas the
        // getActivity calls above simply skip their work.
        ComponentActivity componentActivity = requireActivity();
        a1_2 lifecycle = L();
        Intro3BackCallback onBackPressedCallback_ = new Intro3BackCallback();
        // Intro3BackCallback is registered together with the value from L() as the last setup
        // step.
        componentActivity.A.a(lifecycle, onBackPressedCallback_);
    }
}
