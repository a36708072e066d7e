/*
 * Ties the AR screen's range seek bar to its map and flight search. While the user drags, the
 * camera jumps to a zoom derived from the progress and the label shows the distance in km. On
 * release, the listener stores the radius in meters, animates the camera to the same zoom and
 * triggers a flight refresh. A progress of 0 is treated as 1 km throughout.
 */
package app.flight.coroutines;

import android.widget.SeekBar;

import com.gardarel.flightdetector.ui.FlightArActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

public final class FlightArSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final FlightArActivity activity;

    public FlightArSeekBarListener(FlightArActivity flightArActivity2) {
        this.activity = flightArActivity2;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Reads the activity's shared map, position and binding on every change, so it sees
        // whatever map is current.
        FlightArActivity flightArActivity = this.activity;
        flightArActivity.getClass();
        float zoom = FlightArActivity.zoomForProgress(progress);
        GoogleMap googleMap = flightArActivity.googleMap;
        // googleMap is null until the map is ready. The camera move is skipped, but the label
        // still updates.
        if (googleMap != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(flightArActivity.currentLatLng, zoom));
        }
        // 0 is shown as 1, so the label never reads "0 KM".
        flightArActivity.getBinding().distanceText.setText((progress == 0 ? 1 : progress) + " KM");
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        boolean sessionActive = FlightArActivity.sessionActive;
        FlightArActivity flightArActivity = this.activity;
        // The progress is read back from the bar and clamped to at least 1 km, then converted to
        // meters: progress 25 gives 25000, and progress 0 gives 1000.
        flightArActivity.radiusMeters = (flightArActivity.getBinding().rangeSeekBar.getProgress() == 0 ? 1 : flightArActivity.getBinding().rangeSeekBar.getProgress()) * 1000;
        flightArActivity.getBinding().distanceText.setText((flightArActivity.getBinding().rangeSeekBar.getProgress() != 0 ? flightArActivity.getBinding().rangeSeekBar.getProgress() : 1) + " KM");
        float zoom = FlightArActivity.zoomForProgress(flightArActivity.getBinding().rangeSeekBar.getProgress());
        GoogleMap googleMap = flightArActivity.googleMap;
        if (googleMap != null) {
            // animateCamera on release, unlike the instant moveCamera used while dragging.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(flightArActivity.currentLatLng, zoom));
        }
        // Runs after radiusMeters is assigned, so the refresh starts with the new radius already
        // stored.
        FlightArActivity.refreshFlights(flightArActivity);
    }
}
