/*
 * Acts as a single Runnable that carries an integer kind and a target object. When run, it casts
 * the target to the type that kind expects and performs one action on it. Most kinds pass the
 * target to a static method of a library class. A few carry their own logic: delivering a loader
 * result under a semaphore, notifying result listeners, stepping a lifecycle registry through
 * pause and stop, settling a side sheet, or writing a deque of strings to shared preferences. The
 * kind must match the target's type, because each branch casts without checking.
 */
package app.dispatch;

import android.content.SharedPreferences;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.T_2;
import androidx.work.CoroutineWorker;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.inmobi.ads.InMobiAudio;
import com.onesignal.common.threading.Waiter;
import com.onesignal.core.internal.application.impl.ApplicationService;
import com.onesignal.core.internal.purchases.impl.TrackGooglePurchase;
import com.vungle.ads.internal.p_2;

import host.PendingRunnableHolder;
import inputs.PopupStateHolder;
import inputs.PopupToggler;
import layers.ResultSink;
import sheets.BottomSheetSettler;
import storage.ConstraintCardBinding;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.concurrent.Semaphore;

/**
 * Runs one of several deferred actions on the target object; the action is selected by kind.
 */
public final class ChipAdapter implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 28 each have their own case, and any other value,
     * negative ones included, falls to the default intent-timeout branch.
     */
    public final int kind;
    /**
     * Stored untyped and cast by each branch, so a target whose type does not fit the kind throws
     * ClassCastException when run.
     */
    public final Object target;

    public ChipAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                LoaderJob loaderJob = (LoaderJob) this.target;
                Semaphore semaphore = loaderJob.semaphore;
                ResultSink resultSink = loaderJob.resultSink;
                // A missing sink skips the fetch entirely, so the semaphore is neither acquired
                // nor released.
                if (resultSink != null) {
                    try {
                        // The permit is held across both fetch and delivery, so runs sharing this
                        // semaphore take turns. Release sits in finally so that a throwing fetch
                        // or sink still frees it.
                        semaphore.acquire();
                        resultSink.deliver(loaderJob.dataSource.fetch());
                    } catch (InterruptedException ignored) {
                    } finally {
                        semaphore.release();
                    }
                }
                break;
            case 1:
                ResultNotifier resultNotifier = (ResultNotifier) this.target;
                AsyncResult result = resultNotifier.result;
                // A null result notifies no one. A non-null value goes to the success listeners,
                // and otherwise the error goes to the failure listeners.
                if (result != null) {
                    Object v = result.value;
                    if (v != null) {
                        synchronized (resultNotifier) {
                            // Iterating a copy lets a listener add or remove listeners during its
                            // callback without a ConcurrentModificationException.
                            for (ResultListener listener : new ArrayList<>(resultNotifier.successListeners)) {
                                listener.onResult(v);
                            }
                        }
                        break;
                    } else {
                        Throwable th = result.error;
                        synchronized (resultNotifier) {
                            ArrayList arrayList = new ArrayList<>(resultNotifier.failureListeners);
                            // With no failure listener registered, the error is logged instead of
                            // being dropped.
                            if (arrayList.isEmpty()) {
                                logging.Logger2.error("Lottie encountered an error but no failure listener was added:", th);
                            } else {
                                for (ResultListener listener2 : (ArrayList<ResultListener>) arrayList) {
                                    listener2.onResult(th);
                                }
                            }
                        }
                        break;
                    }
                }
                break;
            case 2:
                ((Fragment) this.target).startPostponedEnterTransition();
                break;
            case 3:
                T_2 lifecycleOwner = (T_2) this.target;
                int counter = lifecycleOwner.b;
                androidx.lifecycle.LifecycleRegistry registry = lifecycleOwner.f;
                // Pause is dispatched only when the b counter is zero, and it sets c in this same
                // run, so the stop check below can pass right after.
                if (counter == 0) {
                    lifecycleOwner.c = true;
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                }
                // Stop follows only when a is also zero and c has been set, either just above or
                // in an earlier run. Setting d afterwards marks that stop was sent.
                if (lifecycleOwner.a == 0 && lifecycleOwner.c) {
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                    lifecycleOwner.d = true;
                    break;
                }
                break;
            case 4:
                CoroutineWorker.a((CoroutineWorker) this.target);
                break;
            case 5:
                AppLovinFullscreenActivity.b((AppLovinFullscreenActivity) this.target);
                break;
            case 6:
                MessagingServiceImpl.d((CommunicatorMessageImpl) this.target);
                break;
            case 7:
                MaxFullscreenAdImpl.m((MaxFullscreenAdImpl) this.target);
                break;
            case 8:
                MaxFullscreenAdImpl.b_2.c((MaxFullscreenAdImpl.b_2) this.target);
                break;
            case 9:
                com.applovin.impl.sdk.b_2.a((com.applovin.impl.sdk.b_2) this.target);
                break;
            case 10:
                com.applovin.impl.sdk.f_2.a((com.applovin.impl.sdk.f_2) this.target);
                break;
            case 11:
                com.applovin.impl.sdk.l.c((com.applovin.impl.sdk.l) this.target);
                break;
            case 12:
                com.applovin.impl.sdk.network.b_2.d((com.applovin.impl.sdk.network.b_2) this.target);
                break;
            case 13:
                MaxNativeAdView.c((MaxNativeAdView) this.target);
                break;
            case 14:
                MaxAdPlacer.c((MaxAdPlacer) this.target);
                break;
            case 15:
                ApplicationService.b((Waiter) this.target);
                break;
            case 16:
                TrackGooglePurchase.a((TrackGooglePurchase) this.target);
                break;
            case 17:
                com.vungle.ads.internal.o_2.b((com.vungle.ads.internal.o_2) this.target);
                break;
            case 18:
                p_2.a((ads.AdOperation) this.target);
                break;
            case 19:
                com.vungle.ads.internal.load.c_2.a((com.vungle.ads.internal.load.c_2) this.target);
                break;
            case 20:
                ((ComponentActivity) this.target).invalidateOptionsMenu();
                break;
            case 21:
                PendingRunnableHolder pendingRunnableHolder = (PendingRunnableHolder) this.target;
                Runnable runnable = pendingRunnableHolder.runnable;
                // Runs the stored runnable at most once, because clearing the field afterwards
                // turns a repeated run into a no-op. If the runnable throws, the field is left
                // set.
                if (runnable != null) {
                    runnable.run();
                    pendingRunnableHolder.runnable = null;
                    break;
                }
                break;
            case 22:
                host.ActionDispatcher.dispatch((host.ActionDispatcher) this.target);
                break;
            case 23:
                BottomSheetSettler bottomSheetSettler = (BottomSheetSettler) this.target;
                // Cleared first so that a later settle request can schedule this runnable again.
                bottomSheetSettler.pending = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) bottomSheetSettler.sideSheet;
                drag.PanelController viewDragHelper = sideSheetBehavior.i;
                // A ready drag helper settles through the settler. Otherwise the state is applied
                // directly only when h equals 2, and in every other case nothing happens.
                if (viewDragHelper != null && viewDragHelper.isReady()) {
                    bottomSheetSettler.settle(bottomSheetSettler.targetState);
                    break;
                } else if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.w(bottomSheetSettler.targetState);
                    break;
                }
                break;
            case 24:
                com.inmobi.ads.InMobiAudio.a((InMobiAudio) this.target);
                break;
            case 25:
                ((PopupToggler) this.target).setShown(true);
                break;
            case 26:
                PopupStateHolder popupStateHolder = (PopupStateHolder) this.target;
                // The popup is read once so that setShown and wasShowing record the same value.
                boolean isPopupShowing = popupStateHolder.popup.isPopupShowing();
                popupStateHolder.setShown(isPopupShowing);
                popupStateHolder.wasShowing = isPopupShowing;
                break;
            case 27:
                ((TextInputLayout) this.target).requestLayout();
                break;
            case 28:
                ConstraintCardBinding constraintCardBinding = (ConstraintCardBinding) this.target;
                // Persists the queued values, each followed by the separator, under the key.
                synchronized ((ArrayDeque) constraintCardBinding.values) {
                    // Locking the deque keeps its values from changing while they are joined. For
                    // values "a" and "b" with separator ",", the stored string is "a,b,", and an
                    // empty deque stores an empty string.
                    SharedPreferences.Editor edit = ((SharedPreferences) constraintCardBinding.prefs).edit();
                    String str = (String) constraintCardBinding.key;
                    StringBuilder sb = new StringBuilder();
                    for (String element : (ArrayDeque<String>) constraintCardBinding.values) {
                        sb.append(element);
                        sb.append((String) constraintCardBinding.separator);
                    }
                    // commit writes synchronously on the calling thread, and its boolean result is
                    // not checked here.
                    edit.putString(str, sb.toString()).commit();
                }
                break;
            default:
                // Reached for any kind that has no case above.
                messaging.IntentTimeoutHandler intentTimeoutHandler = (messaging.IntentTimeoutHandler) this.target;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + intentTimeoutHandler.intent.getAction() + " finishing.");
                // trySetResult completes the source with null and does not throw if the source was
                // already completed.
                intentTimeoutHandler.completionSource.trySetResult(null);
                break;
        }
    }
}
