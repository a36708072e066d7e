/*
 * Defers one of many unrelated actions behind a single Runnable. The constructor stores up to
 * three arguments and an id, and run() uses the id to pick the action, casting the stored values
 * to the types that action needs. Ids 0 to 6 handle request tracking, LiveData observers,
 * enabled-flag branching, emoji loading and preview surfaces. Ids 7 to 28 forward to static
 * helpers in the AppLovin and ironSource/Unity ad SDKs, and any other id runs the last branch.
 * Nothing is cast until run(), so a wrong argument type shows up as a ClassCastException only when
 * the task executes.
 */
package app.callback;

import delivery.DelayedCallbackHolder;

import surface.PreviewSurfaceRequest;

import camera.StateObserver;

import util.CoroutineUtils;

import emoji.EmojiConfig;
import emoji.EmojiInitTask;
import emoji.FontMetadataLoader;
import emoji.LoadCallback;
import emoji.MetadataLoader;

import loading.LoadResultCallback;

import preview.SurfaceRequestCallback;
import preview.SurfaceViewPreview;

import setup.EmojiConfigFactory;

import tasks.TaskContinuation;

import pipeline.PipelineEntry;
import pipeline.PipelineState;

import control.ControlState;

import state.LiveDataHolder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;

import com.applovin.impl.a5_2;
import com.applovin.impl.b5_2;
import com.applovin.impl.c2_2;
import com.applovin.impl.c4_2;
import com.applovin.impl.d2_2;
import com.applovin.impl.e1_2;
import com.applovin.impl.h7_2;
import com.applovin.impl.i8_2;
import com.applovin.impl.l8_2;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.n5_2;
import com.applovin.impl.q2_2;
import com.applovin.impl.q4_2;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.impl.v1_2;
import com.applovin.impl.y0_2;
import com.applovin.impl.z2_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinPostbackListener;
import com.ironsource.E9;
import com.ironsource.Mb;
import com.ironsource.Na;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.InitRequest;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import ads.AdCallback;

import futures.PendingFuture;

public final class DelegatingRunnable implements Runnable {
    /**
     * Selects the branch in run(); it is fixed at construction, so one instance always runs the
     * same action.
     */
    public final int taskId;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Arguments are stored in the order given, with the id last. Their meaning depends entirely on
     * the id, and null is accepted here but may fail later in the chosen branch.
     */
    public DelegatingRunnable(Object firstArg, Object secondArg, Object thirdArg, int id) {
        taskId = id;
        first = firstArg;
        second = secondArg;
        third = thirdArg;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                RequestMonitor monitor = (RequestMonitor) this.first;
                // Forces a NullPointerException if the monitor is null, before anything is logged
                // or removed.
                monitor.getClass();
                Log.d("RequestMonitor", "RequestListener " + ((RequestListener) this.second) + " done " + monitor);
                ((List) monitor.pendingRequests).remove((PendingFuture) this.third);
                return;
            case 1:
                MutableLiveData liveData = (MutableLiveData) ((LiveDataHolder) this.first).liveData;
                StateObserver previousObserver = (StateObserver) this.second;
                // Null means there is no earlier observer to detach. The old observer is removed
                // before the new one is added, so only the new one keeps receiving updates.
                if (previousObserver != null) {
                    liveData.removeObserver(previousObserver);
                }
                // observeForever ties the observer to no lifecycle, so it stays registered until
                // something removes it explicitly.
                liveData.observeForever((StateObserver) this.third);
                return;
            case 2:
                // Runs second when the pipeline is enabled and third otherwise, so exactly one of
                // the two runs; case 5 does the same with a control state.
                if (((PipelineState) this.first).enabled) {
                    ((Runnable) this.second).run();
                } else {
                    ((Runnable) this.third).run();
                }
                return;
            case 3:
                ((DelayedCallbackHolder) this.first).dispatch((PipelineEntry) this.second, (Map.Entry) this.third);
                return;
            case 4:
                EmojiInitTask task = (EmojiInitTask) this.first;
                LoadResultCallback callback = (LoadResultCallback) this.second;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.third;
                // A null task throws here, before the try, so the exception leaves run() instead
                // of reaching the failure callback.
                task.getClass();
                try {
                    EmojiConfig config = EmojiConfigFactory.create(task.source);
                    if (config != null) {
                        FontMetadataLoader metadataLoader = (FontMetadataLoader) ((MetadataLoader) config.loader);
                        // The executor is installed under the loader's lock before load() is
                        // started, and the same executor is also handed to the LoadCallback.
                        synchronized (metadataLoader.lock) {
                            metadataLoader.executor = executor;
                        }
                        ((MetadataLoader) config.loader).load(new LoadCallback(callback, executor));
                        return;
                    }
                    // A null config is turned into an exception so it takes the same failure path
                    // as an error from the factory or the loader.
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable throwable) {
                    // Any failure is reported to the callback and the executor is shut down; on
                    // success this method leaves the executor running.
                    callback.onFailure(throwable);
                    executor.shutdown();
                    return;
                }
            case 5:
                if (((ControlState) this.first).enabled) {
                    ((Runnable) this.second).run();
                } else {
                    ((Runnable) this.third).run();
                }
                return;
            case 6:
                SurfaceRequestCallback surfaceCallback = ((SurfaceViewPreview) this.first).surfaceCallback;
                surfaceCallback.clearPending();
                boolean detachPending = surfaceCallback.detachPending;
                PreviewSurfaceRequest request = (PreviewSurfaceRequest) this.second;
                // A pending detach consumes the request without a surface: the flag is reset, the
                // request is told no surface will come, and its cancellation completes with null.
                if (detachPending) {
                    surfaceCallback.detachPending = false;
                    request.willNotProvideSurface();
                    request.cancellation.set(null);
                } else {
                    surfaceCallback.surfaceRequest = request;
                    surfaceCallback.completionListener = (TaskContinuation) this.third;
                    Size resolution = request.resolution;
                    surfaceCallback.targetSize = resolution;
                    // Reset so the new request starts with no surface provided.
                    surfaceCallback.surfaceProvided = false;
                    // Resize the holder so a surface of the requested size gets created
                    if (!surfaceCallback.tryToComplete()) {
                        CoroutineUtils.debug("SurfaceViewImpl", "Wait for new Surface creation.");
                        // For example, a 1280x720 request sets the holder's fixed size to 1280 by
                        // 720.
                        surfaceCallback.owner.surfaceView.getHolder().setFixedSize(resolution.getWidth(), resolution.getHeight());
                    }
                }
                return;
            case 7:
                // From here on, each case casts the three stored values and passes them, in the
                // order first, second, third, to one static method, and does no other work.
                com.applovin.impl.adview.a.o((com.applovin.impl.adview.a) this.first, (String) this.second, (String) this.third);
                return;
            case 8:
                List views = (List) this.third; c4_2.g((c4_2) this.first, (View) this.second, views);
                return;
            case 9:
                Runnable action = (Runnable) this.third;
                c4_2.a((c4_2) this.first, (String) this.second, action);
                return;
            case 10:
                List items = (List) this.third; d2_2.b((d2_2) this.first, (c2_2) this.second, items);
                return;
            case 11:
                AdCallback adCallback = (AdCallback) this.third;
                e1_2.b((e1_2) this.first, (com.applovin.impl.sdk.ad.b_2) this.second, adCallback);
                return;
            case 12:
                AdCallback listCallback = (AdCallback) this.third;
                e1_2.a((e1_2) this.first, (List) this.second, listCallback);
                return;
            case 13:
                h7_2.b((com.applovin.impl.sdk.k) this.first, (String) this.second, (com.applovin.impl.sdk.ad.b_2) this.third);
                return;
            case 14:
                AppLovinPostbackListener appLovinPostbackListener = (AppLovinPostbackListener) this.third;
                i8_2.d((i8_2) this.first, (com.applovin.impl.sdk.network.e_2) this.second, appLovinPostbackListener);
                return;
            case 15:
                l8_2.d((WebView) this.first, (String) this.second, (q4_2) this.third);
                return;
            case 16:
                MaxAdViewImpl.l((MaxAdViewImpl) this.first, (com.applovin.impl.mediation.ads.a.a_2) this.second, (com.applovin.impl.i_2) this.third);
                return;
            case 17:
                MaxFullscreenAdImpl.b_2.a((MaxFullscreenAdImpl.b_2) this.first, (z2_2) this.second, (MaxAd) this.third);
                return;
            case 18:
                MaxFullscreenAdImpl.b_2.b((MaxFullscreenAdImpl.b_2) this.first, (String) this.second, (MaxError) this.third);
                return;
            case 19:
                n5_2.e((n5_2) this.first, (b5_2) this.second, (a5_2.a) this.third);
                return;
            case 20:
                q2_2.Q((MaxAdReviewListener) this.first, (String) this.second, (MaxAd) this.third); return;
            case 21:
                q4_2.b_2 listener = (q4_2.b_2) this.third;
                q4_2.a((q4_2) this.first, (Executor) this.second, listener);
                return;
            case 22:
                com.applovin.impl.sdk.network.b_2.e((com.applovin.impl.sdk.network.b_2) this.first, (com.applovin.impl.sdk.network.d_2) this.second, (AppLovinPostbackListener) this.third); return;
            case 23:
                ImageView imageView = (ImageView) this.third;
                ImageViewUtils.g((com.applovin.impl.sdk.k) this.first, (Bitmap) this.second, imageView);
                return;
            case 24:
                v1_2.l((v1_2) this.first, (com.applovin.impl.b_2) this.second, (q4_2) this.third);
                return;
            case 25:
                y0_2.b((y0_2) this.first, (com.applovin.impl.u0_2) this.second, (Activity) this.third);
                return;
            case 26:
                E9.d((InitRequest) this.first, (Context) this.second, (InitListener) this.third);
                return;
            case 27:
                Mb.Q((Mb) this.first, (AdapterNativeAdData) this.second, (AdapterNativeAdViewBinder) this.third);
                return;
            case 28:
                // Unlike the default branch, this case takes the Activity first and the Na
                // instance second.
                Na.f((Activity) this.first, (Na) this.second, (String) this.third);
                return;
            default:
                // Reached for any id not matched above, including negative values and ids above
                // 28.
                Na.h((Na) this.first, (LevelPlayAdError) this.second, (LevelPlayAdInfo) this.third);
                return;
        }
    }
}
