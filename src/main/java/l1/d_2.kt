// The R8 name ActionHandler kind 27 uses for the query a Room database runs.
package l1

typealias d_2 = androidx.sqlite.db.SupportSQLiteQuery
