/*
 * Handles clicks on a BrandPremium screen, with index choosing the action. Indexes 0 to 2 only
 * record plan 1, 2 or 3 in the fragment's selectedPlan and call selectPlan; index 3 records plan 4
 * and starts a lifetime purchase at once; any other index acts on whichever plan selectedPlan
 * holds. Product ids and the second subscribe string depend on the static AppConfig.offerType and
 * AppConfig.weeklyVariant.
 */
package app.premium.fragments;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.flightmap.AppConfig;

import billing.ArDialogBinding;

import com.gardarel.flightdetector.ui.premium.BrandPremium;

public final class BrandPremiumClickListener implements View.OnClickListener {
    public final int index;
    public final BrandPremium premium;
    public final FragmentActivity activity;

    public BrandPremiumClickListener(BrandPremium brandPremium, FragmentActivity fragmentActivity, int index) {
        this.index = index;
        this.premium = brandPremium;
        this.activity = fragmentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // selectedPlan is shared fragment state read later by the default branch, so it
                // must be set here before a click with another index.
                this.premium.selectedPlan = 1;
                this.premium.selectPlan(this.activity);
                break;
            case 1:
                this.premium.selectedPlan = 2;
                this.premium.selectPlan(this.activity);
                break;
            case 2:
                this.premium.selectedPlan = 3;
                this.premium.selectPlan(this.activity);
                break;
            case 3:
                BrandPremium brandPremium = this.premium;
                brandPremium.selectedPlan = 4;
                brandPremium.logEvent("premium_lifetime_buy");
                // offerType 1 selects lifetime_25_off; any other value selects lifetime_50_off.
                if (AppConfig.offerType == 1) {
                    FragmentActivity activity = this.activity;
                    ArDialogBinding.purchase(new ArDialogBinding(activity), activity, "lifetime_25_off");
                    break;
                } else {
                    FragmentActivity activity2 = this.activity;
                    ArDialogBinding.purchase(new ArDialogBinding(activity2), activity2, "lifetime_50_off");
                    break;
                }
            default:
                BrandPremium brandPremium2 = this.premium;
                int plan = brandPremium2.selectedPlan;
                FragmentActivity fragmentActivity = this.activity;
                // Dispatches on the stored plan; values outside 1 to 5 make no call and simply
                // break.
                if (plan != 1) {
                    if (plan != 2) {
                        if (plan != 3) {
                            if (plan != 4) {
                                if (plan == 5) {
                                    // Plan 5 subscribes only when offerType is 1 and weeklyVariant
                                    // is 3, but logs weekly_trial in every case, so the event can
                                    // fire with no purchase started.
                                    if (AppConfig.offerType == 1 && AppConfig.weeklyVariant == 3) {
                                        new ArDialogBinding(fragmentActivity).subscribe(fragmentActivity, "weekly-3", "weekly-3-ft");
                                    }
                                    brandPremium2.logEvent("weekly_trial");
                                    break;
                                }
                            } else {
                                // Same product choice as index 3, but here the event is logged
                                // after the purchase starts, where index 3 logs first.
                                if (AppConfig.offerType == 1) {
                                    ArDialogBinding.purchase(new ArDialogBinding(fragmentActivity), fragmentActivity, "lifetime_25_off");
                                } else {
                                    ArDialogBinding.purchase(new ArDialogBinding(fragmentActivity), fragmentActivity, "lifetime_50_off");
                                }
                                brandPremium2.logEvent("premium_lifetime_buy");
                                break;
                            }
                        } else {
                            // offerType 1 passes an empty second string; any other value passes
                            // yearly-offer.
                            if (AppConfig.offerType == 1) {
                                new ArDialogBinding(fragmentActivity).subscribe(fragmentActivity, "yearly", "");
                            } else {
                                new ArDialogBinding(fragmentActivity).subscribe(fragmentActivity, "yearly", "yearly-offer");
                            }
                            brandPremium2.logEvent("premium_yearly_buy");
                            break;
                        }
                    } else {
                        // Same rule as the yearly plan, with monthly-offer as the second string.
                        if (AppConfig.offerType == 1) {
                            new ArDialogBinding(fragmentActivity).subscribe(fragmentActivity, "monthly", "");
                        } else {
                            new ArDialogBinding(fragmentActivity).subscribe(fragmentActivity, "monthly", "monthly-offer");
                        }
                        brandPremium2.logEvent("premium_monthly_buy");
                        break;
                    }
                } else {
                    long weeklyVariant = AppConfig.weeklyVariant;
                    // weeklyVariant 1 subscribes weekly-2 with null, 2 subscribes weekly with
                    // weekly-ft; any other variant starts nothing and logs nothing.
                    if (weeklyVariant == 1) {
                        new ArDialogBinding(fragmentActivity).subscribe(fragmentActivity, "weekly-2", null);
                        brandPremium2.logEvent("premium_weekly_buy");
                    } else if (weeklyVariant == 2) {
                        new ArDialogBinding(fragmentActivity).subscribe(fragmentActivity, "weekly", "weekly-ft");
                        brandPremium2.logEvent("premium_weekly_buy");
                    }
                }
                break;
        }
    }
}
