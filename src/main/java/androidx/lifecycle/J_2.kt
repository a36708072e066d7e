// Own small type under the R8 name DelegatingRunnable reads L_2 as: live data with j = removeObserver, f = observeForever.
package androidx.lifecycle

open class J_2<T> : MutableLiveData<T>() {
    fun j(observer: Observer<in T>) = removeObserver(observer)
    fun f(observer: Observer<in T>) = observeForever(observer)
}
