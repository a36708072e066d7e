/*
 * Fills a table from ErrorType ordinals to the case numbers 1 to 16 once, in the static
 * initializer, so code switching on the stored number is unaffected by how the enum orders its
 * constants. After that the array is only read.
 */
package app.premium.fragments;

import com.obbetor.iap.billing.model.ErrorType;

public abstract class BillingErrorOrdinals {
    // Maps ErrorType ordinals to switch case numbers.
    public static final int[] $SwitchMap$com$obbetor$iap$billing$model$ErrorType;

    static {
        // The length follows the enum's constant count at run time; unassigned slots keep 0, a
        // value no case number uses.
        int[] ordinals = new int[ErrorType.values().length];
        // Every assignment is wrapped on its own so a NoSuchFieldError for a constant the enum
        // lacks skips only that entry and the remaining entries are still written.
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
        $SwitchMap$com$obbetor$iap$billing$model$ErrorType = ordinals;
    }
}
