/*
 * Suspend block run when a flight marker is clicked on the playback map. It logs the event, swaps
 * the footer for the info panel in its loading state, clears the stored flight detail and starts
 * loading details for the marker's title on the IO dispatcher. It then removes the previous path
 * and trail polylines and launches a second coroutine to update the clicked marker's icon. Both
 * launches use the fragment's lifecycle scope.
 */
package app.flight.coroutines;

import app.flightmap.AppConfig;
import app.flightmap.AppUtilsKt;
import com.gardarel.flightdetector.ui.PlaybackFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

public final class PlaybackMarkerClickJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PlaybackFragment fragment;
    public final Marker marker;

    public PlaybackMarkerClickJob(PlaybackFragment fragment, Marker marker, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.marker = marker;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // A new instance is built for each run, keeping the same fragment and marker.
        PlaybackFragment playback = fragment;
        return new PlaybackMarkerClickJob(playback, marker, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PlaybackMarkerClickJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        PlaybackFragment playback = fragment;
        playback.logEvent("map_flight_clicked");
        playback.setFooterVisible(false);
        playback.panelShown = true;
        // Reset to null before the loader is launched below.
        AppConfig.flightDetail = null;
        Marker clickedMarker = marker;
        // String.valueOf turns a null title into the text "null", so the loader always receives a
        // non-null string.
        String title = String.valueOf(clickedMarker.getTitle());
        
        playback.setPanelVisible(true);
        // Loading view shown and info view hidden until the loader fills the panel.
        AppUtilsKt.showView(playback.getBinding().loadingView);
        AppUtilsKt.hideView(playback.getBinding().infoView);
        // Runs on the IO dispatcher, concurrently with the rest of this method, and is cancelled
        // with the fragment's lifecycle scope.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(playback), kotlinx.coroutines.Dispatchers.getIO(),
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> PlaybackFlightLoaderKt.playbackFlightLoader(playback, title, completion));
        Polyline polyline = playback.pathLine;
        // Either line may be absent, for example when nothing has been drawn yet, hence the null
        // checks before remove.
        if (polyline != null) {
            polyline.remove();
        }
        Polyline polyline2 = playback.trailLine;
        if (polyline2 != null) {
            polyline2.remove();
        }
        // EmptyCoroutineContext adds nothing, so this coroutine runs on the lifecycle scope's own
        // dispatcher rather than on IO.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(playback), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> PlaybackMarkerIconUpdater2Kt.updatePlaybackMarkerIcon(playback, clickedMarker, completion));
        return kotlin.Unit.INSTANCE;
    }
}
