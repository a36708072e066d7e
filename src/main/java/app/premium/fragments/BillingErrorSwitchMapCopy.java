/*
 * Gives each ErrorType constant a case number from 1 to 16, stored at that constant's ordinal, so
 * callers can switch on ErrorType by int. The table is filled once by the static initializer at
 * class load. Any constant absent at runtime leaves its slot at 0, which selects no case.
 */
package app.premium.fragments;

import com.obbetor.iap.billing.model.ErrorType;

public abstract class BillingErrorSwitchMapCopy {
    /**
     * Index by ordinal(); 0 is the "no case" value. For example, if USER_CANCELED has ordinal 4,
     * then slot 4 holds 5.
     */
    public static final int[] $SwitchMap$com$obbetor$iap$billing$model$ErrorType;

    static {
        // The length comes from values() at runtime, so no ordinal can fall outside the array.
        int[] ordinals = new int[ErrorType.values().length];
        // Each lookup is wrapped on its own so that a NoSuchFieldError for one constant does not
        // stop the remaining assignments.
        try {
            ordinals[ErrorType.CLIENT_NOT_READY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ErrorType.CLIENT_DISCONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ErrorType.PRODUCT_NOT_EXIST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ErrorType.BILLING_ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ErrorType.USER_CANCELED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ErrorType.SERVICE_UNAVAILABLE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ErrorType.BILLING_UNAVAILABLE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ErrorType.ITEM_UNAVAILABLE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ErrorType.DEVELOPER_ERROR.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ErrorType.ERROR.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ErrorType.ITEM_ALREADY_OWNED.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ErrorType.ITEM_NOT_OWNED.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ErrorType.SERVICE_DISCONNECTED.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ErrorType.ACKNOWLEDGE_ERROR.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ErrorType.ACKNOWLEDGE_WARNING.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ErrorType.OLD_PURCHASE_TOKEN_NOT_FOUND.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        // Set after all sixteen attempts, so the field never holds a half-filled table.
        $SwitchMap$com$obbetor$iap$billing$model$ErrorType = ordinals;
    }
}
