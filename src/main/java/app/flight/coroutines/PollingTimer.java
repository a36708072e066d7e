/*
 * Countdown timer that polls one screen at a fixed interval, or that acts as a one-shot timeout
 * for rewarded-ad loading. Each constructor pairs a kind with its target and sets the total
 * duration and tick interval. onTick dispatches on kind to start the matching refresh, and
 * onFinish restarts the polling kinds so they repeat until cancelled. For the ad kind, onFinish
 * reports false once the ad is still loading.
 */
package app.flight.coroutines;

import android.os.CountDownTimer;
import android.util.Log;

import app.ads.RewardedAdState;
import app.providers.ActionHandler;
import com.gardarel.flightdetector.ui.CockpitFragment;
import com.gardarel.flightdetector.ui.FlightArActivity;
import com.gardarel.flightdetector.ui.MapFragment;
import com.gardarel.flightdetector.ui.PlaybackFragment;
import com.gardarel.flightdetector.ui.ViewRouteFragment;

public final class PollingTimer extends CountDownTimer {
    public final int kind; // 0=cockpit, 1=arActivity, 2=map, 3=playback, 4=viewRoute, 5=adState
    /**
     * Stored as Object and cast in onTick and onFinish by kind; every constructor sets a kind that
     * matches its target's type, so those casts line up.
     */
    public final Object target;

    public PollingTimer(CockpitFragment fragment) {
        // Runs for 2 hours (7,200,000 ms) with a tick every 15 s, which is 480 ticks per run
        // before onFinish restarts it.
        super(2L * 60L * 60L * 1000L, 15_000L);
        this.kind = 0;
        this.target = fragment;

    }

    public PollingTimer(FlightArActivity activity) {
        // 10,000 × 100 = 1,000,000 ms, about 16.7 minutes, ticking every 30 s.
        super(10_000L * 100L, 30_000L);
        this.kind = 1;
        this.target = activity;
    }

    public PollingTimer(MapFragment fragment) {
        // Runs for 2 hours and ticks every 5 s, the shortest interval apart from the route view.
        super(2L * 60L * 60L * 1000L, 5_000L);
        this.kind = 2;
        this.target = fragment;
    }

    public PollingTimer(PlaybackFragment fragment) {
        // Runs for 2 hours and ticks every 10 s.
        super(2L * 60L * 60L * 1000L, 10_000L);
        this.kind = 3;
        this.target = fragment;
    }

    public PollingTimer(ViewRouteFragment fragment) {
        // Runs for 2 hours and ticks every 3 s.
        super(2L * 60L * 60L * 1000L, 3_000L);
        this.kind = 4;
        this.target = fragment;
    }

    public PollingTimer(ActionHandler action) {
        // Runs for 20 s in total; its ticks do nothing, so only the finish matters.
        super(20_000L, 10_000L);
        this.kind = 5;
        this.target = action;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (kind) {
            case 0: {
                CockpitFragment frag = (CockpitFragment) target;
                // The flight id is read again on every tick, so a change in the fragment is picked
                // up at the next poll.
                String code = frag.getFlightId();
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(frag), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new CockpitLoadCoroutine(frag, code, null));
                break;
            }
            case 1: {
                FlightArActivity act = (FlightArActivity) target;
                FlightArActivity.refreshFlights(act);
                break;
            }
            case 2: {
                MapFragment map = (MapFragment) target;
                // Each tick polls the live flights; this does nothing while the socket is connected.
                map.startFlightsJob();
                break;
            }
            case 3: {
                PlaybackFragment play = (PlaybackFragment) target;
                // Playback and route refreshes are launched on the Main dispatcher, while the
                // cockpit load above goes to IO.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(play), kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new PlaybackTickCoroutine(play, null));
                break;
            }
            case 4: {
                ViewRouteFragment vrt = (ViewRouteFragment) target;
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(vrt), kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ViewRouteFetcher(vrt, null));
                break;
            }
            case 5: {
                // ad countdown: no-op, finish handles action
                break;
            }
        }
    }

    @Override
    public void onFinish() {
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                // Restarting from onFinish makes these kinds poll indefinitely; they stop only
                // when cancel is called on the timer.
                start();
                break;
            case 5: {
                Log.i("RewardedAdTAG", "onFinish: ran");
                // The flag is cleared before the callback, so the handler receives false at most
                // once per load and later checks of isLoading read false.
                if (RewardedAdState.isLoading) {
                    RewardedAdState.isLoading = false;
                    ((ActionHandler) target).invoke(Boolean.FALSE);
                }
                break;
            }
        }
    }

    private void ignoreTick(long millis) {
    }
}
