package references

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/** A weak reference that keeps the key it was stored under. */
class TrackedReference(@JvmField val key: Any?, referent: Any, queue: ReferenceQueue<Any>) : WeakReference<Any>(referent, queue)
