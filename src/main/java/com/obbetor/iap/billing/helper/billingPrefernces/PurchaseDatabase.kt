/*
 * A Room database whose clearAllTables empties only purchased_products with one DELETE. q reports
 * isOpenInternal and n whether a transaction is active.
 */
package com.obbetor.iap.billing.helper.billingPrefernces

import androidx.room.RoomDatabase

/** Purchases stored on the device, table purchased_products. */
abstract class PurchaseDatabase : RoomDatabase() {
    abstract fun getPurchaseDao(): PurchasedItemDao

    override fun clearAllTables() {
        openHelper.writableDatabase.execSQL("DELETE FROM `purchased_products`")
    }

    fun q(): Boolean = isOpenInternal

    fun n(): Boolean = inTransaction()
}
