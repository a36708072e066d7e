// Own small type under the R8 name DeferredFactoryProvider kind 3 reads: a preferences store's name.
package K0

/** A store name prefix (a). */
class a(@JvmField val a: String)
