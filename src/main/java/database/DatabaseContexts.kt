/*
 * Every database query, read or write, on any database, gets Dispatchers.IO; neither argument
 * changes the result.
 */
package database

import com.obbetor.iap.billing.helper.billingPrefernces.PurchaseDatabase_Impl
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** The context a database query runs in. */
object DatabaseContexts {
    @JvmStatic
    fun contextFor(database: PurchaseDatabase_Impl, isWrite: Boolean): CoroutineContext = Dispatchers.IO
}
