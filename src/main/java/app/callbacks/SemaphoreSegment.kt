/*
 * Linked segments of a semaphore's waiter queue. Semaphores.createSegment builds a segment linked
 * back to prev with zero pointers and SEGMENT_SIZE (16) waiter slots, all starting null.
 */
package app.callbacks

/** One segment of a semaphore's waiter queue: its id, the previous segment and its pointer count. */
class SemaphoreSegment(@JvmField val id: Long, @JvmField val prev: SemaphoreSegment?, @JvmField var pointers: Int) {
    @JvmField
    val waiters = arrayOfNulls<Any>(Semaphores.SEGMENT_SIZE)
}

/** Semaphore queue settings; createSegment links a new segment after prev. */
object Semaphores {
    const val SEGMENT_SIZE = 16

    @JvmStatic
    fun createSegment(id: Long, prev: SemaphoreSegment?): SemaphoreSegment = SemaphoreSegment(id, prev, 0)
}
