/*
 * Runs raw SQL against purchased_products through the given RoomDatabase.
 */
package com.obbetor.iap.billing.helper.billingPrefernces

import androidx.room.RoomDatabase

/** Reads and writes table purchased_products; call off the main thread. */
class PurchasedItemDao(private val database: RoomDatabase) {
    /**
     * INSERT OR REPLACE means a row that breaks a uniqueness constraint replaces the old row
     * instead of failing.
     */
    fun insert(productId: String, purchaseToken: String) {
        database.openHelper.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO purchased_products (productId, purchaseToken) VALUES (?, ?)",
            arrayOf(productId, purchaseToken)
        )
    }

    /**
     * Returns only the product ids, in cursor order. An empty table gives an empty list, and use
     * closes the cursor even if a read throws.
     */
    fun getAll(): List<String> =
        database.query("SELECT productId FROM purchased_products", null).use { cursor ->
            List(cursor.count) { cursor.moveToPosition(it); cursor.getString(0) }
        }
}
