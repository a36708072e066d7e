/*
 * Callable reference to a two-argument createSegment; each invoke returns a new SemaphoreSegment
 * built from p1 and p2, with 0 as its third argument.
 */
package app.callbacks

import kotlin.jvm.internal.FunctionReferenceImpl

public class SemaphoreSegmentCreator(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
   FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Long, SemaphoreSegment?, Any?> {
   public override fun invoke(p1: Long, p2: SemaphoreSegment?): SemaphoreSegment {
      return SemaphoreSegment(p1, p2, 0)
   }

   companion object {
      /**
       * Shared instance carrying the name, arity 2 and JVM signature of Semaphores.createSegment,
       * reusable by every caller.
       */
      public final val CREATOR: SemaphoreSegmentCreator = SemaphoreSegmentCreator(
         2,
         Semaphores::class.java,
         "createSegment",
         "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
         1
      )
   }
}
