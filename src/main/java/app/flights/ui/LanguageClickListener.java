/*
 * Passes a tapped language's code and name, in that order, to the owning adapter's listener. Both
 * switch branches make the same call, so the type given at construction does not change the
 * outcome.
 */
package app.flights.ui;

import app.flight.coroutines.LanguageSelectCallback;

import android.view.View;

import com.gardarel.flightdetector.models.LanguagesModel;

public final class LanguageClickListener implements View.OnClickListener {
    public final int type;
    public final AdConfig2 owner;
    public final LanguagesModel model;

    public LanguageClickListener(AdConfig2 adapterBase, LanguagesModel languagesModel, int i) {
        this.type = i;
        this.owner = adapterBase;
        this.model = languagesModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // The cast throws ClassCastException if the owner's listener is not a
                // LanguageSelectCallback, so an owner reused for another list must carry a
                // matching listener.
                LanguageSelectCallback languageSelectCallback = (LanguageSelectCallback) this.owner.listener;
                LanguagesModel languagesModel = this.model;
                languageSelectCallback.invoke(languagesModel.getCode(), languagesModel.getName());
                return;
            default:
                LanguageSelectCallback languageSelectCallback2 = (LanguageSelectCallback) this.owner.listener;
                LanguagesModel languagesModel2 = this.model;
                languageSelectCallback2.invoke(languagesModel2.getCode(), languagesModel2.getName());
                return;
        }
    }
}
