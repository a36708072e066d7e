/*
 * Checks that three premium readers agree: the companion's isPremium, AppConfig and PremiumPrefs.
 * They must all be false after connecting with no purchase and all true once a subscription
 * purchase is added. Each step is followed by idleMainLooper, so work it posted to the main looper
 * runs before anything is read. The product id must also end up as a true boolean in the
 * device-protected billing_preferences.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.android.material.datepicker.PremiumPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.flightmap.AppConfig;

/** The premium checks read the one purchase state: unpaid until the store reports a purchase. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingManagerTest {

    @Test
    public void premiumOnlyAfterAPurchase() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The id registered here, before connect, is the one the test purchase names and the
        // preferences key read at the end.
        BillingManager.Companion.getSubscriptionIds().add("flymat_sub");
        new BillingManager(context).connect();
        ShadowLooper.idleMainLooper();

        assertFalse(BillingManager.Companion.isPremium());
        assertFalse(AppConfig.INSTANCE.isPremiumUser());
        assertFalse(new PremiumPrefs(context).isPremium());
        // The stand-in store has no prices: the paywall keeps the code's fallback price.
        assertEquals(null, new BillingManager(context).getProductInfo("life_time"));

        BillingClient.addTestPurchase(BillingClient.ProductType.SUBS, new Purchase(
                "{\"productIds\":[\"flymat_sub\"],\"purchaseState\":0,\"purchaseToken\":\"t1\",\"acknowledged\":true}", ""));
        ShadowLooper.idleMainLooper();

        assertTrue(BillingManager.Companion.isPremium());
        assertTrue(AppConfig.INSTANCE.isPremiumUser());
        assertTrue(new PremiumPrefs(context).isPremium());
        assertTrue(context.createDeviceProtectedStorageContext()
                .getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)
                .getBoolean("flymat_sub", false));
        // Clears the purchase list so the one added here does not carry into other tests in the
        // same process.
        BillingClient.clearTestPurchases();
    }
}
