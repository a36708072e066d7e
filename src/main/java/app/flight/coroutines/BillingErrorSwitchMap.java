/*
 * Builds a lookup table from each ErrorType constant's ordinal to a fixed case number from 1 to
 * 16, so a switch over ErrorType can branch on a stable int. The table is filled once, in the
 * static initializer, when the class loads. A switch then reads the entry for a value's ordinal
 * and jumps to the case with that number.
 */
package app.flight.coroutines;

import com.obbetor.iap.billing.model.ErrorType;

public abstract class BillingErrorSwitchMap {
    /**
     * Indexed by ErrorType.ordinal(). An entry that no line below assigns stays 0, which matches
     * none of the case numbers 1 to 16.
     */
    public static final int[] $SwitchMap$com$obbetor$iap$billing$model$ErrorType;

    static {
        // Sized from the enum as it exists at run time, so every ordinal is a valid index even if
        // constants were added or reordered.
        int[] ordinals = new int[ErrorType.values().length];
        // Each assignment has its own NoSuchFieldError guard. If a named constant is missing from
        // ErrorType at run time, only its entry is skipped and class loading still succeeds.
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
        // The field is assigned only after every entry is written, so readers never see a
        // half-filled table.
        $SwitchMap$com$obbetor$iap$billing$model$ErrorType = ordinals;
    }
}
