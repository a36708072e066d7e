/*
 * Holds one integer selector and up to four objects, and when run performs one deferred call
 * chosen by the selector. The calls include writing a session's user id, metadata and keys to
 * files, and saving a choice map with the outcome reported to a callback. Others release a texture
 * view's surface and clear state tied to it, or forward the stored objects to static helpers of
 * several ad SDKs. By default it delivers capture-completion data to a capture holder's callback.
 * Every field is final and set only at construction, so an instance can be built now and run later
 * on another thread or handler. Each case casts the slots to fixed types, so a caller must fill
 * them to match the chosen case or run fails with ClassCastException.
 */
package app.task;

import camera.ChoiceAdapter;
import camera.ReleaseCallback;

import logging.CoroutineUtils;

import cameraview.TextureViewImpl;

import capture.CaptureHolder;
import common.CloseUtils;
import futures.ResultCallback;
import futures.ResultFuture;
import jobs.TaskContinuation;

import android.app.Activity;
import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.net.Uri;
import android.util.Log;
import android.view.Surface;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.impl.c2_2;
import com.applovin.impl.d2_2;
import com.applovin.impl.e1_2;
import com.applovin.impl.k0_2;
import com.applovin.impl.m2_2;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.q1_2;
import com.applovin.impl.q2_2;
import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.sdk.AppLovinAd;
import com.google.ads.mediation.mintegral.MintegralMediationAdapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.ump.FormError;
import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.media.Se;
import com.inmobi.media.Te;
import com.inmobi.media.Y6_2;
import com.inmobi.media.f7;
import com.inmobi.media.s8_2;
import com.inmobi.media.z5_2;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.ironsource.M2_2;
import com.ironsource.Yd;
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter;
import com.ironsource.ae;
import com.ironsource.ge;
import com.ironsource.k3_2;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.ra;
import com.mbridge.msdk.MBridgeSDK;
import com.vungle.ads.internal.load.c_2$b;
import com.vungle.ads.internal.load.f_2$a;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;

import org.json.JSONObject;

/**
 * Runs one of several deferred calls, selected by {@code kind}, on the stored arguments.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 28 each have a case, and any other value, negatives
     * included, falls through to the capture-completion default.
     */
    public final int kind;
    /**
     * The object most cases act on; its type depends on kind, for example a Context in cases 18
     * and 26 and a File in cases 19 and 20.
     */
    public final Object target;
    /**
     * This slot and the two after it are named only by position; what each holds depends on kind,
     * and the constructors fill them in different parameter orders.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Takes secondArg before firstArg. For example, new TaskRunnable(view, surface, future,
     * callback, 3) stores the Surface in secondArg and the ResultFuture in firstArg, which is
     * where case 3 reads them.
     */
    public TaskRunnable(Object target, Object secondArg, Object firstArg, Object thirdArg, int kind) {
        this.kind = kind;
        this.target = target;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Puts kind first and stores the String in secondArg, the slot that cases such as 0, 9 and 11
     * cast to String.
     */
    public TaskRunnable(int kind, String str, Object target, Object firstArg, Object thirdArg) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.secondArg = str;
    }

    /**
     * Stores the same fields as the other constructors but takes the String first and kind last,
     * with the last slot typed as Comparable.
     */
    public TaskRunnable(String str, Object target, Object firstArg, Comparable comparable, int kind) {
        this.kind = kind;
        this.secondArg = str;
        this.target = target;
        this.firstArg = firstArg;
        this.thirdArg = comparable;
    }

    /**
     * The boolean is never stored or read; it only gives this constructor a signature distinct
     * from the others, and the arguments are stored in the order given.
     */
    public TaskRunnable(int kind, Object target, Object firstArg, Object secondArg, Object thirdArg, boolean overload) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object thirdArg = this.thirdArg;
        Object firstArg = this.firstArg;
        Object secondArg = this.secondArg;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Case 0: target carries the metadata store and an AtomicMarkableReference holding
                // the user id, and secondArg is the session identifier used to name every file
                // written below.
                metadata.UserMetadataRequest userMetadataRequest = (metadata.UserMetadataRequest) target;
                String sessionIdentifier = (String) secondArg;
                UserMetadataStore userMetadataStore = (UserMetadataStore) userMetadataRequest.store;
                // The user-data file is written only when a user id is present; a null id skips
                // it, but the metadata and keys below are still handled.
                if (((String) ((AtomicMarkableReference) userMetadataRequest.userIdRef).getReference()) != null) {
                    String userId = (String) ((AtomicMarkableReference) userMetadataRequest.userIdRef).getReference();
                    File userDataFileForSession = userMetadataStore.fileStore.getFile(sessionIdentifier, "user-data");
                    BufferedWriter bufferedWriter = null;
                    try {
                        JSONObject userJson = new UserIdJsonObject();
                        userJson.put("userId", userId);
                        String json = userJson.toString();
                        // Opening a FileOutputStream without append replaces any earlier user-data
                        // file for this session, and the text is encoded with the store's charset.
                        bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(userDataFileForSession), UserMetadataStore.charset));
                        bufferedWriter.write(json);
                        bufferedWriter.flush();
                    } catch (Exception e) {
                        Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e);
                    } finally {
                        // If opening the stream threw, bufferedWriter is still null when it
                        // reaches closeOrLog.
                        CloseUtils.closeOrLog(bufferedWriter, "Failed to close user metadata file.");
                    }
                }
                Map metadataMap = (Map) firstArg;
                // An empty map skips the call entirely, so an existing metadata file for the
                // session is left untouched.
                if (!metadataMap.isEmpty()) {
                    userMetadataStore.writeMetadata(sessionIdentifier, metadataMap, false);
                }
                List keys = (List) thirdArg;
                // Likewise, an empty key list writes nothing.
                if (!keys.isEmpty()) {
                    userMetadataStore.writeKeys(sessionIdentifier, keys);
                }
                return;
            case 1:
                ChoiceAdapter choiceAdapter = (ChoiceAdapter) secondArg;
                Map choiceMap = (Map) firstArg;
                ResultCallback resultCallback = (ResultCallback) thirdArg;
                choice.ChoiceStore choiceStore = (choice.ChoiceStore) target;
                // The result of getClass() is discarded; the call makes a null target throw
                // NullPointerException before anything is saved.
                choiceStore.getClass();
                try {
                    // Only RuntimeException is caught. Because onResult(null) sits inside the try,
                    // a RuntimeException thrown by onResult itself is also passed to onError.
                    choiceStore.store.save(choiceAdapter, choiceMap);
                    resultCallback.onResult(null);
                    return;
                } catch (RuntimeException e) {
                    resultCallback.onError(e);
                    return;
                }
            case 2:
                // Case 2 repeats case 1 with a cache as the target, including the same callback
                // handling.
                ChoiceAdapter choiceAdapter2 = (ChoiceAdapter) secondArg;
                Map choiceMap2 = (Map) firstArg;
                ResultCallback resultCallback2 = (ResultCallback) thirdArg;
                choicecache.ChoiceCache choiceCache = (choicecache.ChoiceCache) target;
                choiceCache.getClass();
                try {
                    choiceCache.store.save(choiceAdapter2, choiceMap2);
                    resultCallback2.onResult(null);
                    return;
                } catch (RuntimeException e) {
                    resultCallback2.onError(e);
                    return;
                }
            case 3:
                TextureViewImpl textureViewImpl = (TextureViewImpl) target;
                textureViewImpl.getClass();
                CoroutineUtils.log("TextureViewImpl", "Safe to release surface.");
                // A pending continuation is cancelled and cleared before the surface is released.
                TaskContinuation taskContinuation = textureViewImpl.continuation;
                if (taskContinuation != null) {
                    taskContinuation.cancel();
                    textureViewImpl.continuation = null;
                }
                ((Surface) secondArg).release();
                // The listener is cleared only if it is still the same instance captured with this
                // task, so one set after the task was built is kept.
                if (textureViewImpl.listener == ((ResultFuture) firstArg)) {
                    textureViewImpl.listener = null;
                }
                // The same identity check applies to the release callback, so a newer callback
                // survives this release.
                if (textureViewImpl.releaseCallback == ((ReleaseCallback) thirdArg)) {
                    textureViewImpl.releaseCallback = null;
                    return;
                }
                return;
            case 4:
                // Cases 4 to 21 and 23 to 28 pass the slots to static methods in the order each
                // method expects, not in field order; case 5, for instance, passes target,
                // firstArg, thirdArg, secondArg.
                d2_2.a((d2_2) target, (String) secondArg, (c2_2) firstArg, (JSONObject) thirdArg);
                return;
            case 5:
                e1_2.c((e1_2) target, (com.applovin.impl.adview.a) firstArg, (Activity) thirdArg, (String) secondArg);
                return;
            case 6:
                com.applovin.impl.j_2.a((com.applovin.impl.j_2) target, (com.applovin.impl.j_2.b_2) firstArg, (String) secondArg, (String) thirdArg);
                return;
            case 7:
                m2_2.e((m2_2) target, (Activity) firstArg, (AppLovinFullscreenAdViewObserver) thirdArg, (ViewGroup) secondArg);
                return;
            case 8:
                MaxFullscreenAdImpl.p((MaxFullscreenAdImpl) target, (Activity) secondArg, (Context) firstArg, (com.applovin.impl.i_2) thirdArg);
                return;
            case 9:
                MaxFullscreenAdImpl.d((MaxFullscreenAdImpl) target, (String) secondArg, (String) firstArg, (Activity) thirdArg);
                return;
            case 10:
                // This call takes target third, after firstArg and thirdArg, and secondArg last.
                com.applovin.impl.privacy.cmp.a.d((k0_2) firstArg, (com.applovin.impl.privacy.cmp.a.a_2) thirdArg, (com.applovin.impl.privacy.cmp.a) target, (FormError) secondArg);
                return;
            case 11:
                q1_2.e((q1_2) target, (String) secondArg, (String) firstArg, (Throwable) thirdArg);
                return;
            case 12:
                q2_2.j((AppLovinAdViewEventListener) target, (AppLovinAd) secondArg, (AppLovinAdView) firstArg, (AppLovinAdViewDisplayErrorCode) thirdArg);
                return;
            case 13:
                EventServiceImpl.b((EventServiceImpl) target, (String) secondArg, (Map) firstArg, (Map) thirdArg);
                return;
            case 14:
                com.applovin.impl.sdk.c_2.b((com.applovin.impl.sdk.c_2) target, (File) secondArg, (com.applovin.impl.sdk.c_2.c_3) firstArg, (com.applovin.impl.sdk.c_2.a) thirdArg);
                return;
            case 15:
                // Here the String in secondArg comes first and target second.
                ImageViewUtils.e((String) secondArg, (com.applovin.impl.sdk.k) target, (ImageView) firstArg, (Uri) thirdArg);
                return;
            case 16:
                ge.k((Yd) target, (Context) secondArg, (ae) firstArg, (Context) thirdArg);
                return;
            case 17:
                ra.b((ra) target, (M2_2) secondArg, (k3_2) firstArg, (Long) thirdArg);
                return;
            case 18:
                com.vungle.ads.internal.o_2.a((Context) target, (String) secondArg, (com.vungle.ads.internal.o_2) firstArg, (errors.InitError) thirdArg);
                return;
            case 19:
                // Cases 19 and 20 read target as a File rather than as the object being acted on.
                c_2$b.a((File) target, (c_2$b) secondArg, (com.vungle.ads.internal.downloader.i_2) firstArg, (com.vungle.ads.internal.load.c_2) thirdArg);
                return;
            case 20:
                f_2$a.b((File) target, (File) secondArg, (files.FileCallback) firstArg, (File) thirdArg);
                return;
            case 21:
                f_2$a.a((com.vungle.ads.internal.downloader.a) target, (com.vungle.ads.internal.downloader.i_2) secondArg, (files.FileCallback) firstArg, (File) thirdArg);
                return;
            case 22:
                MintegralMediationAdapter mintegralMediationAdapter = (MintegralMediationAdapter) target;
                mintegralMediationAdapter.getClass();
                // The SDK instance comes from a static field of the adapter class, so target is
                // used only for the null check above.
                MBridgeSDK mBridgeSDK = MintegralMediationAdapter.b;
                Context context = (Context) secondArg;
                // The completion callback from thirdArg is wrapped together with the context, and
                // the wrapper is given the selector 13 as is.
                mBridgeSDK.init((Map) firstArg, context, new callbacks.InitCallback(13, context, (InitializationCompleteCallback) thirdArg));
                return;
            case 23:
                Se.b((com.inmobi.media.h_2) target, (AdConfig) secondArg, (Te) firstArg, (z5_2) thirdArg);
                return;
            case 24:
                f7.a((f7) target, (Context) firstArg, (String) secondArg, (Y6_2) thirdArg);
                return;
            case 25:
                s8_2.a((String) secondArg, (s8_2) target, (JSONObject) firstArg, (String) thirdArg);
                return;
            case 26:
                InMobiSdk.a((Context) target, (SdkInitializationListener) firstArg, (String) secondArg, (JSONObject) thirdArg);
                return;
            case 27:
                IronSourceNativeAdAdapter.a((IronSourceNativeAdAdapter) target, (JSONObject) firstArg, (NativeAdSmashListener) thirdArg, (String) secondArg);
                return;
            case 28:
                LevelPlayNativeAd.b((LevelPlayNativeAd) target, (AdapterNativeAdData) secondArg, (AdapterNativeAdViewBinder) firstArg, (AdInfo) thirdArg);
                return;
            default:
                ((CameraCaptureSession.CaptureCallback) ((CaptureHolder) target).callback).onCaptureCompleted((CameraCaptureSession) secondArg, (CaptureRequest) firstArg, (TotalCaptureResult) thirdArg);
                return;
        }
    }
}
