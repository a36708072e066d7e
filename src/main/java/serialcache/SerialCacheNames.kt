/*
 * Supports serializer caching with a per-class map of soft entries, a per-argument-list result
 * map, a type-argument key, and a lookup contract for classes with type arguments.
 */
package serialcache

import reflect.KotlinClass
import reflect.KotlinType
import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap

/** Per-class soft cache entries. */
class CacheClassValue {
    private val entries = ConcurrentHashMap<Class<*>, SoftCacheEntry>()

    /**
     * getOrPut creates an empty entry the first time a class is asked for, so get never returns
     * null. On a concurrent map, racing callers may build two entries, but only one is kept and
     * returned.
     */
    fun get(type: Class<*>): Any? = entries.getOrPut(type) { SoftCacheEntry() }
}

/** A softly held value. */
class SoftCacheEntry {
    @JvmField
    var reference = SoftReference<Any?>(null)
}

/** Results per list of type arguments. */
class ParametrizedCacheEntry {
    @JvmField
    val serializers = ConcurrentHashMap<Any, Any>()
}

/** A type argument as a map key. */
data class TypeKey(val type: KotlinType)

/** Finds the serializer of a class with type arguments. */
interface ParametrizedCache {
    fun getSerializer(kClass: KotlinClass, types: ArrayList<KotlinType>): Any?
}
