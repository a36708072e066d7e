/*
 * Closes a BrandPremium screen as a Function0 callback, with index choosing the logged event: 0
 * logs the cross-button click, any other value logs the continue-with-ads event. Each path logs
 * before calling closePremium and returns Unit.INSTANCE.
 */
package app.premium.fragments;

import functions.Function0;

import core.Unit;

import com.gardarel.flightdetector.ui.premium.BrandPremium;

public final class BrandPremiumAction implements Function0 {
    public final int index;
    public final BrandPremium premium;

    public BrandPremiumAction(BrandPremium brandPremium, int index) {
        this.index = index;
        this.premium = brandPremium;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                BrandPremium brandPremium = this.premium;
                brandPremium.logEvent("premium_cross_btn_click");
                brandPremium.closePremium();
                return Unit.INSTANCE;
            default:
                BrandPremium brandPremium2 = this.premium;
                brandPremium2.logEvent("premium_continue_ads");
                brandPremium2.closePremium();
                return Unit.INSTANCE;
        }
    }
}
