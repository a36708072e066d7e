/*
 * Builds and runs the second intro screen. The anonymous a_2 inflates fragment_intro2, null-checks
 * each required child in a fixed order and throws with the resource name of the first one missing.
 * onCreateView returns the root of that binding, and l0 then sets up the screen on it. l0 logs the
 * screen, sends a new native ad request, and shows the ad that Intro1Fragment cached if there is
 * one and ads are on. It then applies the dark-mode header image, starts Intro2StartJob, attaches
 * the buy, back and skip listeners and registers a back callback.
 */
package com.gardarel.flightdetector.ui.intro;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.o_2;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.a1_2;
import androidx.fragment.app.b1_2;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.gardarel.flightdetector.activities.MainActivity;
import com.google.android.gms.internal.ads.on;
import com.google.android.gms.internal.ads.t30;

import actions.BackNavigationClickListener;

import ads.NativeAdHelper;

import databinding.FragmentIntro2Binding;

import flymat.live.flight.tracker.radar.R;

import handlers.BuyClickListener;
import handlers.NativeAdLoadedHandler;
import handlers.SkipClickListener;

import intro.BaseIntro2Fragment;
import intro.Intro2BackCallback;
import intro.Intro2NativeAdListener;
import intro.Intro2StartJob;

import jf.a_2;

import tf.n0_2;

import utils.AppState;
import utils.UiUtils;

import ye.h_2;

import yf.n_2;

import za.y0_2;

/**
 * logScreenEvent and logEvent are not declared here, so they come from BaseIntro2Fragment or one
 * of its ancestors.
 */
public final class Intro2Fragment extends BaseIntro2Fragment {

    /**
     * q returns a FragmentIntro2Binding, and getBinding casts the result of getValue to that same
     * type, so both must stay in step if the layout's binding class changes.
     */
    public final h_2 binding = new h_2(new a_2() {
        @Override
        public final Object q() {
            // Inflating with a null parent and attachToRoot false returns the root detached, so
            // onCreateView can hand it back. The parent's layout params are not applied at this
            // point.
            View root = getLayoutInflater().inflate(R.layout.fragment_intro2, null, false);
            // viewId is reassigned just before each check, so a failed check leaves it holding the
            // id being checked. The nested ifs stop at the first null.
            int viewId = R.id.admob_container;
            FrameLayout admobContainer = o_2.k(root, R.id.admob_container);
            if (admobContainer != null) {
                viewId = R.id.buyBtn;
                TextView buyBtn = o_2.k(root, R.id.buyBtn);
                if (buyBtn != null) {
                    viewId = R.id.img;
                    ImageView img = o_2.k(root, R.id.img);
                    if (img != null) {
                        viewId = R.id.item_receiver;
                        ConstraintLayout itemReceiver = o_2.k(root, R.id.item_receiver);
                        if (itemReceiver != null) {
                            viewId = R.id.itemSender;
                            ConstraintLayout itemSender = o_2.k(root, R.id.itemSender);
                            if (itemSender != null) {
                                viewId = R.id.ivBack;
                                ImageView ivBack = o_2.k(root, R.id.ivBack);
                                if (ivBack != null) {
                                    viewId = R.id.ivReceiver;
                                    ImageFilterView ivReceiver = o_2.k(root, R.id.ivReceiver);
                                    if (ivReceiver != null) {
                                        viewId = R.id.ivSender;
                                        ImageView ivSender = o_2.k(root, R.id.ivSender);
                                        if (ivSender != null) {
                                            viewId = R.id.loading_ad;
                                            ShimmerFrameLayout loadingAd = o_2.k(root, R.id.loading_ad);
                                            if (loadingAd != null) {
                                                viewId = R.id.parentNativeContainerHome;
                                                ConstraintLayout parentNativeContainer = o_2.k(root, R.id.parentNativeContainerHome);
                                                if (parentNativeContainer != null) {
                                                    viewId = R.id.plane;
                                                    ImageView plane = o_2.k(root, R.id.plane);
                                                    if (plane != null) {
                                                        viewId = R.id.skipBtn;
                                                        TextView skipBtn = o_2.k(root, R.id.skipBtn);
                                                        if (skipBtn != null) {
                                                            viewId = R.id.textLayout;
                                                            ConstraintLayout textLayout = o_2.k(root, R.id.textLayout);
                                                            if (textLayout != null) {
                                                                viewId = R.id.tvDesc;
                                                                TextView tvDesc = o_2.k(root, R.id.tvDesc);
                                                                if (tvDesc != null) {
                                                                    viewId = R.id.tvReceiverTwo;
                                                                    TextView tvReceiver = o_2.k(root, R.id.tvReceiverTwo);
                                                                    if (tvReceiver != null) {
                                                                        viewId = R.id.tvSender;
                                                                        TextView tvSender = o_2.k(root, R.id.tvSender);
                                                                        if (tvSender != null) {
                                                                            viewId = R.id.tvTitle;
                                                                            TextView tvTitle = o_2.k(root, R.id.tvTitle);
                                                                            if (tvTitle != null) {
                                                                                // This line is reached only when every checked view
                                                                                // is non-null, including the ones the binding does
                                                                                // not keep.
                                                                                return new FragmentIntro2Binding(
                                                                                        (ConstraintLayout) root,
                                                                                        admobContainer,
                                                                                        buyBtn,
                                                                                        img,
                                                                                        itemReceiver,
                                                                                        itemSender,
                                                                                        ivBack,
                                                                                        parentNativeContainer,
                                                                                        skipBtn
                                                                                );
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

            // Reached only after a null check fails. For example, if the layout lacks R.id.buyBtn,
            // viewId is still R.id.buyBtn, and the message ends with that id's full resource name
            // from getResourceName.
            String missingId = root.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    });

    /**
     * Every view access in this class goes through this method, so it is the one place where the
     * binding type is cast.
     */
    public final FragmentIntro2Binding getBinding() {
        return (FragmentIntro2Binding) binding.getValue();
    }

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the root of the binding rather than using the supplied inflater, so container
        // and savedInstanceState play no part here.
        ConstraintLayout root = getBinding().root;
        return root;
    }

    @Override
    public final void l0(View view) {
        // The logging and the ad request run only while getActivity returns non-null, because the
        // loader needs a Context to read the intro_native ad unit string.
        Context context = getActivity();
        if (context != null) {
            String tag = "intro2_fragment";
            logScreenEvent(tag);
            String event = "intro2_onCreate";
            logEvent(event);

            // The loader targets the intro_native ad unit string. Whatever it loads goes to the
            // NativeAdLoadedHandler and Intro2NativeAdListener set next, and not to the display
            // code below.
            j7.d_2.a_2 loaderBuilder = new j7.d_2.a_2(context, context.getString(R.string.intro_native));
            loaderBuilder.b(new NativeAdLoadedHandler(1));
            loaderBuilder.c(new Intro2NativeAdListener());
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                loaderBuilder.b.Z1(new on(4, false, -1, false, 1, null, false, 0, 0, false, 1 - 1));
            } catch (RemoteException e) {
                t30.h("Failed to specify native ad options", e);
            }
            j7.d_2 adLoader = loaderBuilder.a();
            // The request comes from a newly created builder with nothing set on it, and this
            // method does not wait for the load to finish.
            j7.e_2.a_2 requestBuilder = new j7.e_2.a_2();
            adLoader.a(new j7.e_2(requestBuilder));

            // Only Intro1Fragment.cachedNativeAd is displayed here. If it is null or
            // AppState.adsDisabled is true, parentNativeContainerHome is left as the layout has
            // it.
            if (Intro1Fragment.cachedNativeAd != null) {
                FragmentActivity activity = getActivity();
                if (activity != null && !AppState.adsDisabled) {
                    int placementId = 2;

                    NativeAdHelper adHelper_ = new NativeAdHelper(activity);
                    String tag2 = UiUtils.TAG;
                    ConstraintLayout view2 = getBinding().parentNativeContainerHome;
                    UiUtils.setVisible(view2, true);

                    // The cast needs the host to be MainActivity, and any other activity throws
                    // ClassCastException. The container is registered under placement 2, the same
                    // number later passed to showNativeAd, before the ad is shown.
                    MainActivity context_1 = (MainActivity) activity;
                    ConstraintLayout view1 = getBinding().parentNativeContainerHome;
                    context_1.setNativeContainer(placementId, view1);

                    w7.b_2 nativeAd = Intro1Fragment.cachedNativeAd;
                    ConstraintLayout lconstraintLayout = getBinding().parentNativeContainerHome;

                    FrameLayout adContainer_ = getBinding().admobContainer;
                    adHelper_.showNativeAd(nativeAd, lconstraintLayout, adContainer_, placementId, false);
                }
            }
        }

        FragmentActivity activity_ = getActivity();
        if (activity_ != null) {
            String tag3 = UiUtils.TAG;
            // Only the dark case changes img; in light mode the drawable set in the layout stays.
            if (UiUtils.isDarkMode(activity_)) {
                getBinding().img.setImageResource(R.drawable.maps_topbar_dark);
            }
        }

        LifecycleCoroutineScopeImpl lifecycleScope = b1_2.e(this);
        zf.c_2 dispatcher = n0_2.a;
        // Intro2StartJob receives this fragment and is handed to y0_2.p together with the
        // LifecycleCoroutineScopeImpl from b1_2.e(this) and n_2.a.
        y0_2.p(lifecycleScope, n_2.a, new Intro2StartJob(this, null), 2);

        View buyBtnView = getBinding().buyBtn;
        // The buy, back and skip listeners each receive this fragment, so their click handling can
        // act on this screen.
        buyBtnView.setOnClickListener(new BuyClickListener(10, this));

        View backView = getBinding().ivBack;
        backView.setOnClickListener(new BackNavigationClickListener(11, this));

        View skipBtnView = getBinding().skipBtn;
        skipBtnView.setOnClickListener(new SkipClickListener(8, this));

        // requireActivity throws IllegalStateException when there is no activity, unlike the
        // null-checked getActivity calls above, so this part assumes the fragment is attached.
        ComponentActivity componentActivity = requireActivity();
        a1_2 lifecycle = L();
        Intro2BackCallback onBackPressedCallback_ = new Intro2BackCallback();
        // Intro2BackCallback is registered together with the value from L(), after all click
        // listeners are in place.
        componentActivity.A.a(lifecycle, onBackPressedCallback_);
    }
}
