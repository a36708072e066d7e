/*
 * Room implementation of PurchaseDatabase with a single table, purchased_products, and a single
 * DAO. createOpenHelper wraps OpenHelperCallback in a RoomOpenHelper and builds the SQLite helper
 * from the DatabaseConfiguration. The invalidation tracker observes only that table. It declares
 * no type converters, auto-migration specs or auto-migrations.
 */
package com.obbetor.iap.billing.helper.billingPrefernces

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dbhelper.OpenHelperCallback

public class PurchaseDatabase_Impl : PurchaseDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls to getPurchaseDao still
   * create one PurchasedItemDao, which is reused afterwards.
   */
  private val _purchasedItemDao: Lazy<PurchasedItemDao> = lazy {
    PurchasedItemDao(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: RoomOpenHelper.Delegate = OpenHelperCallback(this)
    // When the database is opened, RoomOpenHelper checks these two strings against the schema
    // identity stored in the database file.
    val _delegate: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, _openCallback,
        "af808770a8f0d84acb1c2962c8dbd2f1", "7f76dabb16a5722c5b31388286638e25")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_delegate).build()
    // Requires the configuration to carry an open-helper factory; a null factory throws
    // NullPointerException here.
    return config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty because there are no shadow tables or views, so only purchased_products
    // is tracked.
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "purchased_products")
  }

  public override fun getPurchaseDao(): PurchasedItemDao = _purchasedItemDao.value

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> =
        HashMap<Class<*>, List<Class<*>>>()
    // The DAO is registered with an empty converter list, so Room supplies no type converters to
    // it.
    _typeConvertersMap.put(PurchasedItemDao::class.java, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> =
        HashSet<Class<out AutoMigrationSpec>>()
    // Empty, like the migration list below, so Room runs no automatic schema migrations for this
    // database.
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out
      AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }
}
