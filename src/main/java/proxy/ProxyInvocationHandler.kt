/*
 * An InvocationHandler for a dynamic proxy. On every call it records the invoked Method on the
 * owner when the owner is a g_2, then returns zero or false for primitive return types and null
 * for everything else.
 */
package proxy

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/** Fallback handler of a dynamically loaded API: records the last method called and answers with its type's default. */
class ProxyInvocationHandler(@JvmField val owner: Any?, @JvmField val kind: Int) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        (owner as? com.facebook.ads.internal.dynamicloading.g_2)?.a = method
        // Boxed zeros are returned because a null result for a primitive-returning method makes
        // the proxy throw NullPointerException. Void methods fall through to else and get null.
        return when (method.returnType) {
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            java.lang.Long.TYPE -> 0L
            java.lang.Short.TYPE -> 0.toShort()
            java.lang.Byte.TYPE -> 0.toByte()
            Character.TYPE -> 0.toChar()
            java.lang.Float.TYPE -> 0f
            java.lang.Double.TYPE -> 0.0
            else -> null
        }
    }
}
