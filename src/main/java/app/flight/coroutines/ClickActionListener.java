/*
 * Click handler whose integer action picks the response: 0 invokes AppConfig.onItemSelected, while
 * 1 and any other value return without further effect.
 */
package app.flight.coroutines;

import android.view.View;

import app.flightmap.AppConfig;

import com.gardarel.flightdetector.ui.MapFragment;

public final class ClickActionListener implements View.OnClickListener
{
    /**
     * Fixed at construction, so each listener instance serves exactly one action.
     */
    public final int action;

    public ClickActionListener(int action)
    {
        this.action = action;
    }

    @Override
    public final void onClick(View view)
    {
        switch (action) {
        case 0:
            AppConfig.onItemSelected.invoke();
            return;
        case 1:
            // Only reads the field; the value is not used.
            MapFragment.Companion mapState = MapFragment.Companion;
            return;
        default:
            return;
        }
    }

}
