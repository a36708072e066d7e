package app.flight.coroutines;

import app.flightmap.AppConfig;
import app.flightmap.AppUtilsKt;
import com.gardarel.flightdetector.ui.PlaybackFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

/**
 * Handles a marker tap: shows the loading panel, starts the flight load and clears the old path
 * lines.
 */
public final class PlaybackMarkerClickJob extends Z7.i_2 implements h8.p_2 {
    public final PlaybackFragment fragment;
    public final Marker marker;

    public PlaybackMarkerClickJob(PlaybackFragment fragment, Marker marker, X7.c_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.marker = marker;
    }

    @Override
    public final X7.c_2 create(Object obj, X7.c_2 continuation) {
        PlaybackFragment playback = fragment;
        return new PlaybackMarkerClickJob(playback, marker, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PlaybackMarkerClickJob) create((t8.y_2) obj, (X7.c_2) continuation)).invokeSuspend(S7.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Y7.a coroutineSingletons = Y7.a.COROUTINE_SUSPENDED;
        K5.u0_2.V(obj);
        PlaybackFragment playback = fragment;
        playback.logEvent("map_flight_clicked");
        playback.setFooterVisible(false);
        playback.panelShown = true;
        // Cleared so details from the previous selection are not shown while the new flight loads.
        AppConfig.selectedItem = null;
        Marker clickedMarker = marker;
        // String.valueOf turns a null title into "null" rather than throwing.
        String title = String.valueOf(clickedMarker.getTitle());
        
        playback.setPanelVisible(true);
        AppUtilsKt.showView(playback.getBinding().loadingView);
        AppUtilsKt.hideView(playback.getBinding().infoView);
        // The flight load is launched on a separate dispatcher while the UI changes here run in
        // the calling coroutine.
        t8.A_2.s(androidx.lifecycle.f0_2.e(playback), A8.d_2.c, new PlaybackFlightLoader(playback, title, null), 2);
        Polyline polyline = playback.pathLine;
        if (polyline != null) {
            polyline.remove();
        }
        Polyline polyline2 = playback.trailLine;
        if (polyline2 != null) {
            polyline2.remove();
        }
        // Icon update is launched after the old lines are removed.
        t8.A_2.s(androidx.lifecycle.f0_2.e(playback), null, new PlaybackMarkerIconUpdater2(playback, clickedMarker, null), 3);
        return S7.x_2.a;
    }
}
