package app.lifecycle.observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/** b(observer) = remove the observer. */
fun Lifecycle.b(observer: LifecycleObserver) = removeObserver(observer)
