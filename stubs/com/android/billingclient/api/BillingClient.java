// Stand-in for the Play Billing client: there is no store. It connects, lists each product the app queries
// (subscriptions with BASE_PLANS; no prices: the stand-in has none), owns no purchases, and its purchase flow
// answers unpaid (USER_CANCELED). Only a test's own call (addTestPurchase) adds a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class BillingClient {
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    public abstract boolean isReady();
    public abstract void startConnection(BillingClientStateListener listener);
    public abstract void endConnection();
    public abstract void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener);
    public abstract void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener);
    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);
    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The base plans of a listed subscription: those the app's premium screens buy. */
    private static final List<String> BASE_PLANS =
            Arrays.asList("weekly", "monthly-ft", "yearly", "com.weekly", "com.monthly", "com.yearly");

    private static final List<Purchase> TEST_PURCHASES = new ArrayList<>();
    private static final List<String> TEST_PURCHASE_TYPES = new ArrayList<>();
    private static final List<StandIn> CLIENTS = new ArrayList<>();

    /** Stand-in only: a test's purchase of a product type (ProductType); owned from now on and reported to the connected clients' listeners. */
    public static void addTestPurchase(String productType, Purchase purchase) {
        synchronized (TEST_PURCHASES) {
            TEST_PURCHASES.add(purchase);
            TEST_PURCHASE_TYPES.add(productType);
        }
        List<StandIn> clients;
        synchronized (CLIENTS) {
            clients = new ArrayList<>(CLIENTS);
        }
        for (StandIn client : clients) {
            if (client.listener != null) {
                MAIN.post(() -> client.listener.onPurchasesUpdated(
                        new BillingResult(BillingResponseCode.OK, ""), Collections.singletonList(purchase)));
            }
        }
    }

    /** Stand-in only: forgets the test purchases. */
    public static void clearTestPurchases() {
        synchronized (TEST_PURCHASES) {
            TEST_PURCHASES.clear();
            TEST_PURCHASE_TYPES.clear();
        }
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) { this.listener = listener; return this; }
        public Builder enablePendingPurchases() { return this; }
        /**
         * Never checks that a listener was set or that pending purchases were enabled; Play
         * Billing's build throws in both cases.
         */
        public BillingClient build() { return new StandIn(listener); }
    }

    private static final class StandIn extends BillingClient {
        final PurchasesUpdatedListener listener;
        private boolean ready;

        StandIn(PurchasesUpdatedListener listener) {
            this.listener = listener;
        }

        private static BillingResult ok() {
            return new BillingResult(BillingResponseCode.OK, "");
        }

        @Override
        public boolean isReady() {
            return ready;
        }

        @Override
        public void startConnection(BillingClientStateListener stateListener) {
            synchronized (CLIENTS) {
                if (!CLIENTS.contains(this)) CLIENTS.add(this);
            }
            ready = true;
            // Connects at once and never calls onBillingServiceDisconnected, so a dropped service
            // never reaches the app as it can with Play Billing.
            MAIN.post(() -> stateListener.onBillingSetupFinished(ok()));
        }

        @Override
        public void endConnection() {
            ready = false;
            synchronized (CLIENTS) {
                CLIENTS.remove(this);
            }
        }

        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
            List<ProductDetails> listed = new ArrayList<>();
            for (QueryProductDetailsParams.Product product : params.getProductList()) {
                List<ProductDetails.SubscriptionOfferDetails> offers = null;
                if (ProductType.SUBS.equals(product.getProductType())) {
                    offers = new ArrayList<>();
                    for (String basePlan : BASE_PLANS) {
                        offers.add(new ProductDetails.SubscriptionOfferDetails(basePlan, null,
                                product.getProductId() + ":" + basePlan, new ProductDetails.PricingPhases(new ArrayList<>())));
                    }
                }
                // Every queried id is listed, known or not, with the id as title and no one-time
                // offer details. A subscription gets every plan in BASE_PLANS with no pricing
                // phases. Play Billing lists only the store's products, with their own plans and
                // prices.
                listed.add(new ProductDetails(product.getProductId(), product.getProductType(), product.getProductId(), offers, null));
            }
            MAIN.post(() -> l.onProductDetailsResponse(ok(), listed));
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
            List<Purchase> owned = new ArrayList<>();
            synchronized (TEST_PURCHASES) {
                for (int i = 0; i < TEST_PURCHASES.size(); i++) {
                    if (TEST_PURCHASE_TYPES.get(i).equals(params.getProductType())) owned.add(TEST_PURCHASES.get(i));
                }
            }
            MAIN.post(() -> l.onQueryPurchasesResponse(ok(), owned));
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            BillingResult unpaid = new BillingResult(BillingResponseCode.USER_CANCELED, "The stand-in store takes no payment.");
            if (listener != null) MAIN.post(() -> listener.onPurchasesUpdated(unpaid, null));
            return ok();
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener l) {
            // Answers OK without marking the purchase acknowledged, so isAcknowledged keeps what
            // the purchase JSON says; Play Billing records the acknowledgement.
            MAIN.post(() -> l.onAcknowledgePurchaseResponse(ok()));
        }
    }
}
