/*
 * Builds a table that gives each ErrorType constant a fixed case number from 1 to 16, indexed by
 * the constant's ordinal, so a switch over ErrorType can branch on plain int cases. The static
 * initializer fills the table once, when the class loads. A slot whose constant is absent at
 * runtime keeps the value 0, which matches no case.
 */
package app.premium.fragments;

import com.obbetor.iap.billing.model.ErrorType;

public abstract class BillingErrorSwitchMap {
    /**
     * Look up with errorType.ordinal(); a result of 0 means that constant has no case number.
     */
    public static final int[] $SwitchMap$com$obbetor$iap$billing$model$ErrorType;

    static {
        // Sized from values().length, so every ordinal present at runtime is a valid index even if
        // constants are added later.
        int[] ordinals = new int[ErrorType.values().length];
        // Each assignment has its own try, so a missing constant raising NoSuchFieldError skips
        // only its own slot and the later slots are still filled.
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
        // Assigned only once every slot has been attempted, so readers see the whole table.
        $SwitchMap$com$obbetor$iap$billing$model$ErrorType = ordinals;
    }
}
