package androidx.lifecycle

/** MutableLiveData under the decompiled name the chat code casts to; k(value) sets the value. */
open class L_2<T> : J_2<T>() {
    fun k(value: T) {
        setValue(value)
    }
}
