/*
 * Creates and drops the one table of the purchase database, schema version 1. productId is the
 * primary key, so the table holds at most one token per product. onValidateSchema reports valid
 * without looking at the database, and onCreate and onOpen do nothing.
 */
package dbhelper

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import com.obbetor.iap.billing.helper.billingPrefernces.PurchaseDatabase

/** Creates and checks the schema of the purchase database. */
class OpenHelperCallback(private val database: PurchaseDatabase) : RoomOpenHelper.Delegate(1) {
    override fun createAllTables(db: SupportSQLiteDatabase) {
        // IF NOT EXISTS makes repeated creation a no-op instead of an error.
        db.execSQL("CREATE TABLE IF NOT EXISTS `purchased_products` (`productId` TEXT NOT NULL, `purchaseToken` TEXT NOT NULL, PRIMARY KEY(`productId`))")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `purchased_products`")
    }

    override fun onCreate(db: SupportSQLiteDatabase) {}

    override fun onOpen(db: SupportSQLiteDatabase) {}

    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
        RoomOpenHelper.ValidationResult(true, null)
}
