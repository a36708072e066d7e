/*
 * Adapts Google Play services' connection-failure callback to a static X6_2 handler, passing the
 * ConnectionResult through unchanged.
 */
package app.task2;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.inmobi.media.X6_2;

public final class ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        X6_2.a(connectionResult);
    }
}
