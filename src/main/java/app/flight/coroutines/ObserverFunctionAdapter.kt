/*
 * Wraps a one-argument function as a LiveData observer, with an integer selecting which function
 * type the function is cast to before use. Each method switches on that integer the same way:
 * values 0 to 7 pick a specific callback type and any other value picks LocationUpdateCallback.
 * Equality and hashing go by the wrapped function, so two wrappers around the same function behave
 * as the same observer.
 */
package app.flight.coroutines

import androidx.lifecycle.Observer
import app.callbacks.ActionLambda
import app.flights2.AdapterUpdateCallback
import app.flights2.ItemsCallback
import app.flights2.ListFragmentCallback
import app.location.LocationUpdateCallback
import app.providers.ActionHandler
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter : Observer<Any?>, FunctionAdapter {
    /**
     * Must match the real type of handlerRef; a mismatch surfaces as a ClassCastException the
     * first time any method below casts it.
     */
    @JvmField
    val switchingField: Int
    @JvmField
    val handlerRef: Function1<*, *>

    constructor(switchingField: Int, function: Function1<*, *>) {
        this.switchingField = switchingField
        this.handlerRef = function
    }

    /**
     * Exposes the wrapped function so that equals on another adapter can compare against it.
     */
    override fun getFunctionDelegate(): Function<*> = when (this.switchingField) {
        0 -> this.handlerRef as ActionHandler
        1 -> this.handlerRef as MapStateHandler
        2 -> this.handlerRef as ViewStateCallback
        3 -> this.handlerRef as ActionLambda
        4 -> this.handlerRef as ItemsCallback
        5 -> this.handlerRef as ListFragmentCallback
        6 -> this.handlerRef as AdapterUpdateCallback
        7 -> this.handlerRef as FragmentCallback
        else -> this.handlerRef as LocationUpdateCallback
    }

    /**
     * The observed value is passed on unchanged to the wrapped function; the casts only pick the
     * invoke signature.
     */
    override fun onChanged(value: Any?) {
        when(this.switchingField) {
            0 -> (this.handlerRef as ActionHandler).invoke(value)
            1 -> (this.handlerRef as MapStateHandler).invoke(value)
            2 -> (this.handlerRef as ViewStateCallback).invoke(value)
            3 -> (this.handlerRef as ActionLambda).invoke(value)
            4 -> (this.handlerRef as ItemsCallback).invoke(value)
            5 -> (this.handlerRef as ListFragmentCallback).invoke(value)
            6 -> (this.handlerRef as AdapterUpdateCallback).invoke(value)
            7 -> (this.handlerRef as FragmentCallback).invoke(value)
            else -> (this.handlerRef as LocationUpdateCallback).invoke(value)
        }
    }

    /**
     * The other object must be both an Observer and a FunctionAdapter, otherwise the result is
     * false. The casts keep the same reference, so two adapters around one function are equal even
     * when their switchingField values differ.
     */
    override fun equals(other: Any?): Boolean {
        val sf = this.switchingField
        var isEqual = false
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return isEqual
        }
        val adapter: FunctionAdapter = other
        val func: Function<*> = adapter.getFunctionDelegate()
        when (sf) {
            0 -> isEqual = this.handlerRef as ActionHandler == func
            1 -> isEqual = this.handlerRef as MapStateHandler == func
            2 -> isEqual = this.handlerRef as ViewStateCallback == func
            3 -> isEqual = this.handlerRef as ActionLambda == func
            4 -> isEqual = this.handlerRef as ItemsCallback == func
            5 -> isEqual = this.handlerRef as ListFragmentCallback == func
            6 -> isEqual = this.handlerRef as AdapterUpdateCallback == func
            7 -> isEqual = this.handlerRef as FragmentCallback == func
            else -> isEqual = this.handlerRef as LocationUpdateCallback == func
        }
        return isEqual
    }

    /**
     * Hashes the wrapped function, matching equals, so lookups by an equal adapter find the same
     * entry.
     */
    override fun hashCode(): Int {
        return when(this.switchingField) {
            0 -> (this.handlerRef as ActionHandler).hashCode()
            1 -> (this.handlerRef as MapStateHandler).hashCode()
            2 -> (this.handlerRef as ViewStateCallback).hashCode()
            3 -> (this.handlerRef as ActionLambda).hashCode()
            4 -> (this.handlerRef as ItemsCallback).hashCode()
            5 -> (this.handlerRef as ListFragmentCallback).hashCode()
            6 -> (this.handlerRef as AdapterUpdateCallback).hashCode()
            7 -> (this.handlerRef as FragmentCallback).hashCode()
            else -> (this.handlerRef as LocationUpdateCallback).hashCode()
        }
    }
}
